package app.finance

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/** The tag colours of tasks (Task.colorTag), pink when the tag is unknown. */
object ColorPalette {

    @JvmField
    val palette: Map<String, Int> = linkedMapOf(
        "pink" to Color.parseColor("#F48FB1"),
        "blue" to Color.parseColor("#90CAF9"),
        "green" to Color.parseColor("#A5D6A7"),
        "purple" to Color.parseColor("#CE93D8"),
        "orange" to Color.parseColor("#FFCC80"),
    )

    @JvmStatic
    fun colorForTag(tag: String?): Int = palette[tag] ?: palette.getValue("pink")

    /** The header shade of a tag colour: the colour darkened by a fifth. */
    @JvmStatic
    fun headerColorFor(color: Int): Int = ColorUtils.blendARGB(color, Color.BLACK, 0.2f)
}
