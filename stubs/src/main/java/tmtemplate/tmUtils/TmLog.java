/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the log, a file log.txt in the data folder.
 */
package tmtemplate.tmUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import tmtemplate.TmTemplate;

public final class TmLog
{
  private TmLog()
  {
  }

  public static File getLogDatei()
  {
    return(new File(TmTemplate.getDataVerzeichnis(), "log.txt"));
  }

  public static void log(final String msg)
  {
    if(TmTemplate.getDataVerzeichnis() == null)
    {
      return;
    }

    try
    {
      Files.writeString(getLogDatei().toPath(), TmTimestamp.getCurTimeStamp() + " " + msg + "\n", StandardCharsets.UTF_8,
        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
    catch(final IOException e)
    {
      System.err.println(msg);
    }
  }
}
