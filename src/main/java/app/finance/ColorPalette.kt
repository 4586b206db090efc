package app.finance

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.galnobex.model.BankInfo

/**
 * The colour of each colour tag (the tags the preset banks and cards carry), and a bank's colour:
 * the colour of its preset's tag.
 */
object ColorPalette {
    @JvmField
    val palette: Map<String, Int> = linkedMapOf(
        "pink" to Color.parseColor("#F47C9C"),
        "blue" to Color.parseColor("#4A90E2"),
        "mint" to Color.parseColor("#3CBFA4"),
        "peach" to Color.parseColor("#F5A36C"),
        "purple" to Color.parseColor("#8E6CEF"),
        "lavender" to Color.parseColor("#A99BE8"),
        "yellow" to Color.parseColor("#F2C94C")
    )

    /** An unknown tag gets the pink of a new task. */
    @JvmStatic
    fun colorForTag(tag: String): Int = palette[tag] ?: palette.getValue("pink")

    /** A bank without a preset gets the blue tag's colour. */
    @JvmStatic
    fun colorForBank(bankName: String): Int = colorForTag(BankInfo.findBank(bankName)?.colorTag ?: "blue")

    /** The header shade of a tag colour: the colour darkened by a fifth. */
    @JvmStatic
    fun headerColorFor(color: Int): Int = ColorUtils.blendARGB(color, Color.BLACK, 0.2f)
}
