package app.finance;

/**
 * How a screen styles the system bars: CARD colours the status bar and insets the content,
 * GRADIENT_HEADER draws the page header behind the status bar.
 */
public enum ChromeStyle {
    CARD,
    GRADIENT_HEADER
}
