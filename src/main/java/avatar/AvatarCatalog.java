package avatar;

import com.galnobex.R;

import java.util.Arrays;
import java.util.List;

import app.avatar.Avatar;

/** The avatars the profile offers: a plain shape glyph on a coloured circle each. */
public final class AvatarCatalog {
    public static final List<Avatar> avatars = Arrays.asList(
            new Avatar(1, "●", R.color.avatar_1),
            new Avatar(2, "■", R.color.avatar_2),
            new Avatar(3, "▲", R.color.avatar_3),
            new Avatar(4, "◆", R.color.avatar_4),
            new Avatar(5, "★", R.color.avatar_5),
            new Avatar(6, "♥", R.color.avatar_6));

    private AvatarCatalog() {
    }

    /** The avatar with this id, or null. */
    public static Avatar findById(int id) {
        for (Avatar avatar : avatars) {
            if (avatar.id == id) {
                return avatar;
            }
        }
        return null;
    }
}
