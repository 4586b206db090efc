package app.avatar;

/** One avatar of the profile: its id (stored as galnobex_profile/avatar_id), a glyph and a colour resource. */
public final class Avatar {
    public final int id;
    public final String emoji;
    public final int colorRes;

    public Avatar(int id, String emoji, int colorRes) {
        this.id = id;
        this.emoji = emoji;
        this.colorRes = colorRes;
    }
}
