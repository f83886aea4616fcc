/*
 * Builds the built-in component for an element with no namespace, choosing the class from the
 * element's local name. It is one shared instance, reached through a static instance() method, the
 * form ComponentFactory looks up for each module named in its bootstrap file. Returning null sends
 * the element on to the next module or to GenericComponent.
 */
package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

public class ComponentUtils implements ComponentModule
{
	/**
	 * Created on the first call and reused afterwards; the private constructor leaves this as the
	 * only way to get one.
	 */
	public static ComponentUtils instance() {
		if (_instance == null) {
			_instance = new ComponentUtils();
		}
		return _instance;
	}

	private static ComponentUtils _instance;
	
	private ComponentUtils()
	{
	}
	
	/**
	 * Null and the empty string both count as no namespace; any non-empty URI is refused.
	 */
	public boolean acceptsNamespace(String namespaceUri) {
		return namespaceUri==null || namespaceUri.length() == 0;
	}

	public Component createComponent(Element element) {
		// A null element or an element with a namespace gives null, so the factory falls through
		// to later modules.
		if (element==null || !acceptsNamespace(element.getNamespaceUri()))
			return null;

		// Names are matched with equals, so matching is exact and case-sensitive; "Button" gets no
		// component here. Each name is tested once, so the order of the tests does not change the
		// result.
		if (element.getLocalName().equals("borderLayout")) return new BorderLayout(element);
		if (element.getLocalName().equals("bottom")) return new Bottom(element);
		if (element.getLocalName().equals("boxLayout")) return new BoxLayout(element);
		if (element.getLocalName().equals("button")) return new Button(element);
		if (element.getLocalName().equals("cardLayout")) return new CardLayout(element);
		if (element.getLocalName().equals("cell")) return new Cell(element);
		if (element.getLocalName().equals("chart")) return new Chart(element);
		// checkBox and checkBoxMenuItem are separate names; the shared prefix does not matter
		// because the whole name must match.
		if (element.getLocalName().equals("checkBox")) return new CheckBox(element);
		if (element.getLocalName().equals("checkBoxMenuItem")) return new CheckBoxMenuItem(element);
		if (element.getLocalName().equals("circle")) return new Circle(element);
		if (element.getLocalName().equals("column")) return new Column(element);
		if (element.getLocalName().equals("comboBox")) return new ComboBox(element);
		if (element.getLocalName().equals("content")) return new Content(element);
		if (element.getLocalName().equals("dateField")) return new DateField(element);
		if (element.getLocalName().equals("defs")) return new Defs(element);
		if (element.getLocalName().equals("desktopPane")) return new DesktopPane(element);
		if (element.getLocalName().equals("dialog")) return new Dialog(element);
		if (element.getLocalName().equals("ellipse")) return new Ellipse(element);
		if (element.getLocalName().equals("flowLayout")) return new FlowLayout(element);
		if (element.getLocalName().equals("footerRow")) return new FooterRow(element);
		if (element.getLocalName().equals("freeLayout")) return new FreeLayout(element);
		// The short name g maps to Group rather than to a class named after it.
		if (element.getLocalName().equals("g")) return new Group(element);
		if (element.getLocalName().equals("gridLayout")) return new GridLayout(element);
		if (element.getLocalName().equals("header")) return new Header(element);
		if (element.getLocalName().equals("horizontalSeparator")) return new HorizontalSeparator(element);
		// labelAxis and label are distinct exact names, so testing one before the other changes
		// nothing.
		if (element.getLocalName().equals("labelAxis")) return new LabelAxis(element);
		if (element.getLocalName().equals("label")) return new Label(element);
		if (element.getLocalName().equals("left")) return new Left(element);
		if (element.getLocalName().equals("legend")) return new Legend(element);
		if (element.getLocalName().equals("linearGradient")) return new LinearGradient(element);
		if (element.getLocalName().equals("line")) return new Line(element);
		if (element.getLocalName().equals("link")) return new Link(element);
		if (element.getLocalName().equals("listBox")) return new ListBox(element);
		if (element.getLocalName().equals("listItem")) return new ListItem(element);
		if (element.getLocalName().equals("lockedColumn")) return new LockedColumn(element);
		if (element.getLocalName().equals("menuBar")) return new MenuBar(element);
		if (element.getLocalName().equals("menu")) return new Menu(element);
		if (element.getLocalName().equals("menuItem")) return new MenuItem(element);
		if (element.getLocalName().equals("messageDialog")) return new MessageDialog(element);
		// The name nxml maps to Root.
		if (element.getLocalName().equals("nxml")) return new Root(element);
		if (element.getLocalName().equals("panel")) return new Panel(element);
		if (element.getLocalName().equals("passwordField")) return new PasswordField(element);
		if (element.getLocalName().equals("path")) return new Path(element);
		if (element.getLocalName().equals("polygon")) return new Polygon(element);
		if (element.getLocalName().equals("polyline")) return new Polyline(element);
		if (element.getLocalName().equals("popup")) return new Popup(element);
		if (element.getLocalName().equals("popupMenu")) return new PopupMenu(element);
		if (element.getLocalName().equals("radioButton")) return new RadioButton(element);
		// rect, ellipse, circle, line, path, polygon and polyline each map to the class of the
		// same name with a capital letter.
		if (element.getLocalName().equals("rect")) return new Rect(element);
		if (element.getLocalName().equals("right")) return new Right(element);
		if (element.getLocalName().equals("rootPane")) return new RootPane(element);
		if (element.getLocalName().equals("row")) return new Row(element);
		if (element.getLocalName().equals("scrollBar")) return new ScrollBar(element);
		if (element.getLocalName().equals("scrollPane")) return new ScrollPane(element);
		if (element.getLocalName().equals("series")) return new Series(element);
		if (element.getLocalName().equals("slider")) return new Slider(element);
		if (element.getLocalName().equals("splitPane")) return new SplitPane(element);
		if (element.getLocalName().equals("stop")) return new Stop(element);
		// svg, defs, linearGradient and stop map to Svg, Defs, LinearGradient and Stop.
		if (element.getLocalName().equals("svg")) return new Svg(element);
		if (element.getLocalName().equals("tab")) return new Tab(element);
		if (element.getLocalName().equals("table")) return new Table(element);
		if (element.getLocalName().equals("tabPane")) return new TabPane(element);
		if (element.getLocalName().equals("textArea")) return new TextArea(element);
		if (element.getLocalName().equals("textField")) return new TextField(element);
		if (element.getLocalName().equals("textView")) return new TextView(element);
		if (element.getLocalName().equals("toolBar")) return new ToolBar(element);
		if (element.getLocalName().equals("top")) return new Top(element);
		// For the local name "treeTable" the test for "tree" fails, since equals needs the whole
		// string, and TreeTable is returned.
		if (element.getLocalName().equals("tree")) return new Tree(element);
		if (element.getLocalName().equals("treeTable")) return new TreeTable(element);
		if (element.getLocalName().equals("valueAxis")) return new ValueAxis(element);
		if (element.getLocalName().equals("verticalSeparator")) return new VerticalSeparator(element);
		if (element.getLocalName().equals("window")) return new Window(element);
		// Any unlisted local name gives null, so ComponentFactory tries later modules and finally
		// wraps the element in GenericComponent.
		return null;
	}
}
