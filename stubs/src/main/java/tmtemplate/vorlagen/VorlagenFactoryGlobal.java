/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the built-in delivery-note templates, in their plainest form.
 */
package tmtemplate.vorlagen;

/**
 * Returns fixed template texts: an XHTML delivery note with ${...} placeholders, plus a screen
 * stylesheet and an A4 page stylesheet.
 */
public final class VorlagenFactoryGlobal
{
  private VorlagenFactoryGlobal()
  {
  }

  public static String getVorlage_delivery_xhtml()
  {
    return("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
      + "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n"
      + "<head><title>${titel}</title><link rel=\"stylesheet\" href=\"${css}\"/></head>\n"
      + "<body>\n"
      + "<div class=\"kopf\">${kopfzeile}</div>\n"
      + "<div class=\"adresse\">${adresse}</div>\n"
      + "<table class=\"positionen\">${positionen}</table>\n"
      + "<div class=\"summe\">${summe}</div>\n"
      + "<div class=\"fuss\">${fusszeile}</div>\n"
      + "</body>\n"
      + "</html>\n");
  }

  public static String getVorlage_delivery_screen_css()
  {
    return("body { font-family: sans-serif; font-size: 12pt; margin: 1em; }\n"
      + "table.positionen { width: 100%; border-collapse: collapse; }\n"
      + ".summe { font-weight: bold; text-align: right; }\n");
  }

  public static String getVorlage_delivery_file_css()
  {
    return("@page { size: A4; margin: 2cm; }\n"
      + "body { font-family: 'Arial Unicode MS', sans-serif; font-size: 10pt; }\n"
      + "table.positionen { width: 100%; border-collapse: collapse; }\n"
      + ".summe { font-weight: bold; text-align: right; }\n");
  }
}
