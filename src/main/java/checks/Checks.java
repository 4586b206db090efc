package checks;

/** The invented name checks.Checks: the same helpers as {@link app.util.Checks}. */
public abstract class Checks extends app.util.Checks {
}
