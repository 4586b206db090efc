package endicon;

/** Material's clear-text end-icon delegate (package-private in the library). */
public abstract class ClearIconDelegate extends IconDelegate {
}
