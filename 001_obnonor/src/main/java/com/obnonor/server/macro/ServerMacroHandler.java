/*
 * Stores and runs XML macros on the server side. defineMacro wraps the macro XML and its
 * FormatChoice in a ServerSideMacro stored in the registry. callMacro looks the macro up and, when
 * formatting applies, fills it as a MessageFormat pattern with the call's arguments. The resulting
 * XML is then parsed with processing against the same registry. Both methods cast docRegistry to
 * MacroRegistry, so callers must pass one.
 */
package com.obnonor.server.macro;

import com.obnonor.common.util.Configuration;
import com.obnonor.exceptions.ObnonorException;
import com.obnonor.macro.FormatChoice;
import com.obnonor.macro.MacroHandler;
import com.obnonor.util.FormatUtils;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.ExtendedParser;
import com.obnonor.xml.ParserFactory;
import com.obnonor.xml.xupdate.UpdateException;

import java.text.MessageFormat;

public class ServerMacroHandler extends MacroHandler {

  /**
   * Formatting is on by default unless client.xml sets the pre-4.2 macro compatibility flag to
   * true.
   */
  private static final boolean DEFAULT_USE_MESSAGE_FORMAT =
                                  !Configuration.getBoolean("/client-app/ensure-pre-4-dot-2-macro-compatibility", "client.xml", false);

  protected void defineMacro(String name, String xml, DocumentRegistry docRegistry, FormatChoice choice) throws ObnonorException {
    ((MacroRegistry)docRegistry).defineMacro(name, new ServerSideMacro(xml, choice));
  }


  protected void callMacro(String name, String[] args, DocumentRegistry docRegistry, String idSeed) throws ObnonorException {
    if (s_log.isDebug()) s_log.debug("Calling macro \"" + name + "\"");

    MacroRegistry registry = (MacroRegistry)docRegistry;
    ServerSideMacro macro = (ServerSideMacro)registry.getMacro(name);

    // An undefined macro name raises UpdateException with the key "missingMacro".
    if (macro == null) throw new UpdateException("missingMacro", name);

    String xml = macro.getPattern();

    if (macro.isFormatApplied()) {
      String orig = xml;
      MessageFormat format = new MessageFormat(xml);
      // Arguments are converted to suit the pattern's formats before formatting; for example,
      // pattern "<a>{0}</a>" with args ["x"] becomes "<a>x</a>".
      xml = format.format(FormatUtils.convertToFormatAgressively(format, args));

      if (s_log.isDebug()) {
        StringBuffer buff = new StringBuffer("[");
        for (int i = 0; i < args.length; i++) {
          buff.append("\"").append(args[i]).append("\"");
          if (i + 1 < args.length) buff.append(", ");
        }
        buff.append("]");

        s_log.debug("Formatting macro \"" + name + "\" with args: " + buff.toString());
        s_log.debug("Macro \"" + name + "\" pre-formatting:\n" + orig);
        s_log.debug("Macro \"" + name + "\" post-formatting:\n" + xml);
      }
    }

    ((ExtendedParser)ParserFactory.getParser()).parseXmlWithProcessing(xml, docRegistry, idSeed);
  }

  //tuck the binding of pattern and flag into one container object
  private static final class ServerSideMacro {

    private boolean _isFormatApplied = DEFAULT_USE_MESSAGE_FORMAT;
    private String _pattern          = null;

    public ServerSideMacro(String pattern, FormatChoice choice) {
      _pattern = pattern;

      // A null choice keeps the configured default; any choice other than USE_FORMATTING turns
      // formatting off for this macro.
      if (choice != null)
        _isFormatApplied = (choice == FormatChoice.USE_FORMATTING);
    }

    public String getPattern() {
      return _pattern;
    }

    public boolean isFormatApplied() {
      return _isFormatApplied;
    }

  }

  private static final Log s_log = LogFactory.getLog("ServerMacroHandler");

}
