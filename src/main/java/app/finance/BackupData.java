/*
 * Immutable snapshot of tasks for a backup, with value equality over all four fields. The
 * constructor fixes version at 1, leaves creditCards null and stamps exportedAt with the current
 * time. Two backups of equal task lists are therefore equal only if they were created in the same
 * millisecond.
 */
package app.finance;

import java.util.List;

import com.galnobex.model.Task;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

public final class BackupData {
	public final int version;
	public final List<Task> tasks;
	public final List creditCards;
	public final long exportedAt;

	/**
	 * tasks must be non-null and is stored by reference.
	 */
	public BackupData(List tasks) {
		int version = 1;
		List creditCards = null;
		long exportedAt = System.currentTimeMillis();
		Checks.parameterNotNull("tasks", tasks);
		this.version = version;
		this.tasks = tasks;
		this.creditCards = creditCards;
		this.exportedAt = exportedAt;
	}

	@Override
	public boolean equals(final Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof BackupData)) {
			return false;
		}
		BackupData other = (BackupData) object;
		if (this.version != other.version) {
			return false;
		}
		if (!Intrinsics.areEqual(tasks, other.tasks)) {
			return false;
		}
		if (!Intrinsics.areEqual(creditCards, other.creditCards)) {
			return false;
		}
		if (exportedAt != other.exportedAt) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = Integer.hashCode(version);
		result = 31 * result + tasks.hashCode();
		// creditCards is null from the constructor, so it hashes as 0 here, matching the
		// null-tolerant comparison in equals.
		result = 31 * result + (creditCards == null ? 0 : creditCards.hashCode());
		result = 31 * result + Long.hashCode(exportedAt);
		return result;
	}

	@Override
	public String toString() {
		return "BackupData(version=" + version
			+ ", tasks=" + tasks
			+ ", creditCards=" + creditCards
			+ ", exportedAt=" + exportedAt + ")";
	}
}
