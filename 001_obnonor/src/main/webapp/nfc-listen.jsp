<%@ page contentType="text/xml; charset=UTF-8" import="com.obnonor.nfc.components.*,com.obnonor.nfc.events.CommandEvent,com.obnonor.nfc.listeners.ICommandListener,com.obnonor.server.services.ServiceManager" %><%
  // The server-side code of nfc.xal: the button's command listener sets the label's text.
  Application app = Application.getApplication(ServiceManager.getSessionManager().findByRequest(request));
  final Label label = (Label) app.findComponent("nfcLabel");
  ((Button) app.findComponent("nfcButton")).addCommandListener(new ICommandListener() {
    public void processEvent(CommandEvent event) { label.setText("Pressed by " + event.getSource().getId()); }
  });
%><xm:modifications xmlns:xm="http://openxal.org/core/xmodify"/>
