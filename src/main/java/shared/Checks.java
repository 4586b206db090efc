package shared;

/** The invented name shared.Checks: the same helpers as {@link app.util.Checks}. */
public abstract class Checks extends app.util.Checks {
}
