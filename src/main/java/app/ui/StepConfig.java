/*
 * Holds the contents of one setup step card as an immutable value, with equality, hashing and a
 * text form over all six fields. Title and description are strings, onAction and isOk are
 * no-argument functions, and showAction and showStatus are two flags.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/** 設定步驟卡片的內容（標題、描述、動作）。 */
public final class StepConfig {
    public final String title;
    public final String desc;
    public final Function0 onAction;
    public final Function0 isOk;
    public final boolean showAction;
    public final boolean showStatus;

    public StepConfig(String title, String desc, Function0 onAction, Function0 isOk, boolean showAction, boolean showStatus) {
        this.title = title;
        this.desc = desc;
        this.onAction = onAction;
        this.isOk = isOk;
        this.showAction = showAction;
        this.showStatus = showStatus;
    }

    /**
     * Compares all six fields in order. The two functions are compared with their own equals,
     * which for lambdas is usually identity, so separately created lambdas with the same body
     * normally differ.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StepConfig)) return false;
        StepConfig otherStepConfig = (StepConfig) other;
        String title = this.title;
        String title2 = otherStepConfig.title;
        if (!Intrinsics.areEqual(title, title2)) return false;
        if (!Intrinsics.areEqual(this.desc, otherStepConfig.desc)) return false;
        if (!Intrinsics.areEqual(this.onAction, otherStepConfig.onAction)) return false;
        if (!Intrinsics.areEqual(this.isOk, otherStepConfig.isOk)) return false;
        if (this.showAction != otherStepConfig.showAction) return false;
        return this.showStatus == otherStepConfig.showStatus;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme over the fields in declaration order. title, desc,
        // onAction and isOk are hashed directly, so a null in any of them throws
        // NullPointerException here, although equals accepts nulls.
        int hashCode = this.title.hashCode();
        int descHash = (this.desc.hashCode() + hashCode * 31) * 31;
        int hashCode2 = (this.onAction.hashCode() + descHash) * 31;
        int hashCode4 = (this.isOk.hashCode() + hashCode2) * 31;
        int hashCode5 = (Boolean.hashCode(this.showAction) + hashCode4) * 31;
        return Boolean.hashCode(this.showStatus) + hashCode5;
    }

    @Override
    public final String toString() {
        return "StepConfig(title=" + this.title + ", desc=" + this.desc + ", onAction=" + this.onAction + ", isOk=" + this.isOk + ", showAction=" + this.showAction + ", showStatus=" + this.showStatus + ")";
    }
}
