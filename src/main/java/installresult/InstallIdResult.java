package installresult;

/** The decompiled code's installresult.InstallIdResult: an App Set ID lookup's answer (AppSetIdInfo). */
public final class InstallIdResult {
    public final String id;

    public InstallIdResult(String id) {
        this.id = id;
    }
}
