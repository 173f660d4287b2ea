package rocks.poopjournal.vacationdays.domain.service;

/**
 * ServiceC implements this interface, so VacationNotificationService is injected by the service
 * component.
 */
public interface VacationNotificationService_GeneratedInjector {
  public void injectVacationNotificationService(
      VacationNotificationService vacationNotificationService);
}
