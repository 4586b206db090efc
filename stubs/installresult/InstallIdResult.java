package installresult;

/** STAND-IN: an App Set ID lookup's answer (Play services' AppSetIdInfo) under the decompiled code's name. */
public final class InstallIdResult {
    public final String id;

    public InstallIdResult(String id) {
        this.id = id;
    }
}
