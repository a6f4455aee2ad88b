/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the print templates, plain files in the folder vorlagen of the data folder.
 */
package tmtemplate.vorlagen;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmString;

public class DataVorlagen
{
  private final File verzeichnis;

  public DataVorlagen(final File verzeichnis)
  {
    this.verzeichnis = verzeichnis;
  }

  public File getVerzeichnis()
  {
    return(verzeichnis);
  }

  /** Writes every template (name, content) that the folder does not hold yet. */
  public void initVorlagen(final Controller c, final List<TmString> vorlagen)
  {
    verzeichnis.mkdirs();

    for(final TmString v : vorlagen)
    {
      final File datei = new File(verzeichnis, v.getString1());

      try
      {
        if(datei.exists() == false)
        {
          Files.writeString(datei.toPath(), v.getString2(), StandardCharsets.UTF_8);
        }
      }
      catch(final IOException e)
      {
        throw new IllegalStateException("cannot write " + datei, e);
      }
    }
  }
}
