/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * a callback with one argument.
 */
package tmtemplate.einstellungen;

public interface IListener
{
  void updateListener(Object obj);
}
