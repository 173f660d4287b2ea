/*
 * Empty final class with no fields, methods or other members.
 */
package rocks.poopjournal.vacationdays;

public final class VacationApplication_ComponentTreeDeps {
}
