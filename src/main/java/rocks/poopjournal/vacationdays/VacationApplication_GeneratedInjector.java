/*
 * Declares the method the root component uses to inject VacationApplication.
 */
package rocks.poopjournal.vacationdays;

public interface VacationApplication_GeneratedInjector {
  public void injectVacationApplication(VacationApplication vacationApplication);
}
