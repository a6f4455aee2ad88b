/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * a form told of the changes of its fields by TmListeners.
 */
package tmtemplate.tmUtils;

public interface TmListenersInterface
{
  /** False while the form fills its own fields: then no change is reported. */
  boolean isFormInitialisiert();

  void feldeGeaendert(int nr);
}
