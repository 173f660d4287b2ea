/*
 * Declares the single method through which a component injects MainActivity2.
 */
package rocks.poopjournal.vacationdays;

public interface MainActivity2_GeneratedInjector {
  public void injectMainActivity2(MainActivity2 mainActivity2);
}
