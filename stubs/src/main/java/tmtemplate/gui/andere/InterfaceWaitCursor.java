/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * what shows the wait cursor during a long print or PDF run.
 */
package tmtemplate.gui.andere;

public interface InterfaceWaitCursor
{
  void setCursorWait();

  void setCursorDefault();
}
