/*
 * Turns parsed markup data into component objects through one static factory, which maps an
 * element's local name to the matching component subclass and passes the element to that
 * subclass's constructor. A null input stays null and a String becomes a plain Component. Any
 * Element whose name is not in the fixed list becomes a GenericComponent, so every Element yields
 * some component.
 */
package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

/**
 * Holds only a static method and no fields, so calls share no state and need no setup or order.
 */
public class ComponentUtils
{

	/**
	 * Chooses by input type in three steps. Null returns null before any cast, a String goes to
	 * the Component(String) constructor, and anything else is dispatched on its element name,
	 * returning at the first match.
	 */
	public static Component createComponent(Object componentData)
	{
		// create a new component
		if(componentData == null)
			return null;
		else if(componentData instanceof String)
			return new Component((String)componentData);
		else
		{
			// Any input that is neither null nor a String is cast here, so an object of another
			// type ends in a ClassCastException and never reaches the GenericComponent fallback.
			Element element = (Element)componentData;
			
			// Each check uses String.equals on the whole local name, so matching is exact and
			// case-sensitive: "Button" matches none of these tests and falls through to
			// GenericComponent. All listed names differ, so the order of the tests never changes
			// which class is built.
			if (element.getLocalName().equals("borderLayout"))
				return new BorderLayout(element);
			if (element.getLocalName().equals("bottom"))
				return new Bottom(element);
			if (element.getLocalName().equals("boxLayout"))
				return new BoxLayout(element);
			if (element.getLocalName().equals("button"))
				return new Button(element);
			if (element.getLocalName().equals("cardLayout"))
				return new CardLayout(element);
			if (element.getLocalName().equals("cell"))
				return new Cell(element);
			if (element.getLocalName().equals("chart"))
				return new Chart(element);
			if (element.getLocalName().equals("checkBox"))
				return new CheckBox(element);
			if (element.getLocalName().equals("checkBoxMenuItem"))
				return new CheckBoxMenuItem(element);
			if (element.getLocalName().equals("circle"))
				return new Circle(element);
			if (element.getLocalName().equals("column"))
				return new Column(element);
			if (element.getLocalName().equals("comboBox"))
				return new ComboBox(element);
			// Content's Element constructor is package-private and stores the element with
			// setElement, so the returned Content reads and writes its attributes directly on this
			// same element rather than on a copy.
			if (element.getLocalName().equals("content"))
				return new Content(element);
			if (element.getLocalName().equals("defs"))
				return new Defs(element);
			if (element.getLocalName().equals("desktopPane"))
				return new DesktopPane(element);
			if (element.getLocalName().equals("dialog"))
				return new Dialog(element);
			if (element.getLocalName().equals("ellipse"))
				return new Ellipse(element);
			if (element.getLocalName().equals("flowLayout"))
				return new FlowLayout(element);
			if (element.getLocalName().equals("footerRow"))
				return new FooterRow(element);
			if (element.getLocalName().equals("freeLayout"))
				return new FreeLayout(element);
			// The tag and class names differ here, so an element named "g" becomes a Group.
			if (element.getLocalName().equals("g"))
				return new Group(element);
			if (element.getLocalName().equals("gridLayout"))
				return new GridLayout(element);
			if (element.getLocalName().equals("header"))
				return new Header(element);
			if (element.getLocalName().equals("horizontalSeparator"))
				return new HorizontalSeparator(element);
			// "labelAxis" and "label" are separate whole-string matches, so a labelAxis element
			// never falls into the Label branch below.
			if (element.getLocalName().equals("labelAxis"))
				return new LabelAxis(element);
			if (element.getLocalName().equals("label"))
				return new Label(element);
			if (element.getLocalName().equals("left"))
				return new Left(element);
			if (element.getLocalName().equals("legend"))
				return new Legend(element);
			if (element.getLocalName().equals("linearGradient"))
				return new LinearGradient(element);
			if (element.getLocalName().equals("line"))
				return new Line(element);
			if (element.getLocalName().equals("link"))
				return new Link(element);
			if (element.getLocalName().equals("listBox"))
				return new ListBox(element);
			if (element.getLocalName().equals("listItem"))
				return new ListItem(element);
			if (element.getLocalName().equals("lockedColumn"))
				return new LockedColumn(element);
			if (element.getLocalName().equals("menuBar"))
				return new MenuBar(element);
			if (element.getLocalName().equals("menu"))
				return new Menu(element);
			if (element.getLocalName().equals("menuItem"))
				return new MenuItem(element);
			if (element.getLocalName().equals("messageDialog"))
				return new MessageDialog(element);
			// The tag "nxml" becomes a Root, so the top of a parsed tree gets its own class and
			// not a Panel or a GenericComponent.
			if (element.getLocalName().equals("nxml"))
				return new Root(element);
			if (element.getLocalName().equals("panel"))
				return new Panel(element);
			if (element.getLocalName().equals("passwordField"))
				return new PasswordField(element);
			if (element.getLocalName().equals("path"))
				return new Path(element);
			if (element.getLocalName().equals("polygon"))
				return new Polygon(element);
			if (element.getLocalName().equals("polyline"))
				return new Polyline(element);
			if (element.getLocalName().equals("popup"))
				return new Popup(element);
			if (element.getLocalName().equals("popupMenu"))
				return new PopupMenu(element);
			if (element.getLocalName().equals("radioButton"))
				return new RadioButton(element);
			if (element.getLocalName().equals("rect"))
				return new Rect(element);
			if (element.getLocalName().equals("right"))
				return new Right(element);
			if (element.getLocalName().equals("rootPane"))
				return new RootPane(element);
			if (element.getLocalName().equals("row"))
				return new Row(element);
			if (element.getLocalName().equals("scrollBar"))
				return new ScrollBar(element);
			if (element.getLocalName().equals("scrollPane"))
				return new ScrollPane(element);
			if (element.getLocalName().equals("series"))
				return new Series(element);
			if (element.getLocalName().equals("slider"))
				return new Slider(element);
			if (element.getLocalName().equals("splitPane"))
				return new SplitPane(element);
			if (element.getLocalName().equals("stop"))
				return new Stop(element);
			if (element.getLocalName().equals("svg"))
				return new Svg(element);
			if (element.getLocalName().equals("tab"))
				return new Tab(element);
			if (element.getLocalName().equals("table"))
				return new Table(element);
			if (element.getLocalName().equals("tabPane"))
				return new TabPane(element);
			if (element.getLocalName().equals("textArea"))
				return new TextArea(element);
			if (element.getLocalName().equals("textField"))
				return new TextField(element);
			if (element.getLocalName().equals("textView"))
				return new TextView(element);
			if (element.getLocalName().equals("toolBar"))
				return new ToolBar(element);
			if (element.getLocalName().equals("top"))
				return new Top(element);
			if (element.getLocalName().equals("tree"))
				return new Tree(element);
			if (element.getLocalName().equals("treeTable"))
				return new TreeTable(element);
			if (element.getLocalName().equals("valueAxis"))
				return new ValueAxis(element);			
			if (element.getLocalName().equals("verticalSeparator"))
				return new VerticalSeparator(element);
			if (element.getLocalName().equals("window"))
				return new Window(element);
			
			// Reached for every element name not tested above. Unknown tags therefore still give a
			// component wrapping the element instead of null, and callers only see null when the
			// input itself was null.
			return new GenericComponent(element);
		}
	}

}
