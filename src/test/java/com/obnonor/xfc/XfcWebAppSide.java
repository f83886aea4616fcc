/*
 * Holds the server-side bodies of XfcTest's two session tests, which XfcTest loads with the web
 * application's classes so ServiceManager finds the session it opened. Each method gets the
 * session's Application and changes its UI document through appended markup and form and control
 * attributes. It then drives the document by firing events through fire, which builds event
 * parameters as the client does and hands them to ApplicationImpl.fireEvent. The form parts bind
 * the name field to a Person, with Required as validator and Messages recording the form's
 * reports.
 */
package com.obnonor.xfc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.ApplicationImpl;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.mvc.controllers.BindingType;
import com.obnonor.nfc.mvc.model.ExtendedBeanValueProvider;
import com.obnonor.nfc.mvc.model.ListDataProvider;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.session.NxSession;
import com.obnonor.xfc.components.Button;
import com.obnonor.xfc.components.Cell;
import com.obnonor.xfc.components.Label;
import com.obnonor.xfc.components.RootPane;
import com.obnonor.xfc.components.Row;
import com.obnonor.xfc.components.Table;
import com.obnonor.xfc.components.TextField;
import com.obnonor.xfc.events.CommandEvent;
import com.obnonor.xfc.listeners.ICommandListener;
import com.obnonor.xfc.mvc.controllers.FormController;
import com.obnonor.xfc.mvc.controllers.TableController;
import com.obnonor.xfc.mvc.model.ExtendedBeanValueProviderFactory;
import com.obnonor.xfc.validation.ValidationMessageListener;
import com.obnonor.xfc.validation.Validator;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * The server side of XfcTest: runs with the web application's classes (XfcTest loads it so), on the
 * UI document of the session XfcTest opened with index.xal.
 */
public class XfcWebAppSide
{
    public static void componentsEventsControllersAndValidation(String sessionId) throws Exception
    {
        // Finds the session only in the web application's class loader, whose static session
        // manager handled the create-session request.
        NxSession session = ServiceManager.getSessionManager().findById(sessionId);
        Application app = Application.getApplication(session);

        // the page's xfc markup and markup added to it become typed components
        Button greet = (Button)app.findComponent("greet");
        TextField name = (TextField)app.findComponent("name");
        assertTrue(name.getParent() instanceof RootPane);
        // Markup in the openxal namespace appended under the field's parent becomes a component,
        // which findComponent returns as a Table.
        name.getParent().getElement().appendXml(
            "<table xmlns=\"http://openxal.org/ui/java\" id=\"people\"><column/><column/></table>");
        Table people = (Table)app.findComponent("people");

        // a command event reaches the button's listener
        final Vector commands = new Vector();
        greet.addCommandListener(new ICommandListener()
        {
            public void processEvent(CommandEvent e)
            {
                commands.addElement(e.getSource());
            }
        });
        // Checked after the listener is added: the element's onCommand attribute must name
        // nfcServerEventHandler.
        assertEquals("nfcServerEventHandler", greet.getElement().getAttribute("onCommand"));
        // A simulated onCommand event for greet must reach the listener exactly once, with the
        // button as source.
        fire(session, "greet", "onCommand");
        assertEquals(1, commands.size());
        assertSame(greet, commands.elementAt(0));

        // a table controller renders the data provider as rows of cells and maps selected rows back
        Person ann = new Person("Ann", 31);
        Person bob = new Person("Bob", 42);
        // Each data object becomes a row and each property the value provider names becomes a
        // cell, so Ann and Bob give two rows of name and age.
        TableController table = new TableController(BindingType.ONE_WAY, new ListDataProvider(new Object[] {ann, bob}),
                                                    new ExtendedBeanValueProvider(new String[] {"name", "age"}), people);
        table.refresh(null);
        Row[] rows = people.getRows();
        assertEquals(2, rows.length);
        assertEquals("Bob", ((Cell)rows[1].getChildren()[0]).getText());
        // The int age 42 is rendered as the text 42.
        assertEquals("42", ((Cell)rows[1].getChildren()[1]).getText());
        // Generated rows are registered with the application under their ids.
        assertSame(rows[1], app.findComponent(rows[1].getId()));
        // Selection is read from the row element's selected attribute, so marking the second row
        // maps back to bob.
        rows[1].getElement().setAttribute("selected", "true");
        assertArrayEquals(new Object[] {bob}, table.getDataForSelectedRows());

        // a form controller renders the bound field; its validator reports an empty value
        name.getElement().setAttribute("form.id", "person");
        name.getElement().setAttribute("control.query", "name");
        name.getElement().setAttribute("control.bindType", "two_way");
        name.getElement().setAttribute("control.validatorKey", "required");
        app.getValidatorFactory().addValidatorType("required", Required.class);
        Messages messages = new Messages();
        // Rendering copies Ann's name into the field.
        form(session, app, ann, messages);
        assertEquals("Ann", name.getText());
        name.setText("");
        // Focus loss validates the empty field; Required reports name required, which Messages
        // stores with the failure prefix.
        fire(session, "name", "onBeforeActiveLost");
        assertEquals("failure name required", messages.elementAt(0));
    }

    public static void validationRulesAndUnknownRenderer(String sessionId) throws Exception
    {
        NxSession session = ServiceManager.getSessionManager().findById(sessionId);
        Application app = Application.getApplication(session);
        TextField name = (TextField)app.findComponent("name");
        // A label bound to the same form and property, but with a renderer key the renderer
        // factory does not know.
        name.getParent().getElement().appendXml(
            "<label xmlns=\"http://openxal.org/ui/java\" id=\"title\" form.id=\"person\" control.query=\"name\""
            + " control.rendererKey=\"NoSuchRenderer\"/>");
        name.getElement().setAttribute("form.id", "person");
        name.getElement().setAttribute("control.query", "name");
        name.getElement().setAttribute("control.bindType", "two_way");
        name.getElement().setAttribute("control.validatorKey", "required");
        app.getValidatorFactory().addValidatorType("required", Required.class);
        Person ann = new Person("Ann", 31);
        Messages messages = new Messages();
        FormController form = form(session, app, ann, messages);

        // no renderer for the key: the label is left as it was, the field is rendered
        assertNull(app.getRendererFactory().getRendererByKey("NoSuchRenderer"));
        assertNull(((Label)app.findComponent("title")).getText());
        assertEquals("Ann", name.getText());

        // an edit marks the field dirty; an invalid value cancels the focus loss, a valid one not
        name.setText("");
        fire(session, "name", "onEdit");
        // The empty value fails validation, so the return object is FALSE, which refuses the focus
        // loss. After Anna is entered it stays null.
        assertEquals(Boolean.FALSE, fire(session, "name", "onBeforeActiveLost").getEventReturnObject());
        name.setText("Anna");
        assertNull(fire(session, "name", "onBeforeActiveLost").getEventReturnObject());
        // Both reports are listed in order, as Vector.toString formats them.
        assertEquals("[failure name required, success name]", messages.toString());
        // With the two-way binding, storeData writes the field's text back to the bean through
        // setName.
        form.storeData();
        assertEquals("Anna", ann.getName());
    }

    /**
     * Builds the form with the id the fields name in form.id and a one-item data provider. The
     * factory, the data and the message listener are all set before initialize binds the controls
     * under the root element, and renderComponents then fills them.
     */
    private static FormController form(NxSession session, Application app, Person data, Messages messages)
    {
        FormController form = new FormController();
        form.setId("person");
        form.setValueProviderFactory(new ExtendedBeanValueProviderFactory());
        form.setDataProvider(new ListDataProvider(new Object[] {data}));
        form.addValidationMessageListener(messages, ValidationMessageListener.VALIDATION_TYPE_INLINE);
        form.initialize(session, app.getRoot().getElement());
        form.renderComponents();
        return form;
    }

    /**
     * Sends the event as the client's event dispatch does.
     */
    private static IEventParameters fire(NxSession session, String id, String event)
    {
        // Only id and event are set, so any other parameter reads as null.
        final Map parameters = new HashMap();
        parameters.put("id", id);
        parameters.put("event", event);
        IEventParameters params = new IEventParameters()
        {
            // Holds whatever a handler sets during dispatch, so the caller can read it after fire
            // returns.
            private Object _returned;

            public String getParameter(String name)
            {
                return (String)parameters.get(name);
            }

            public void setEventReturnObject(Object value)
            {
                _returned = value;
            }

            public Object getEventReturnObject()
            {
                return _returned;
            }

            public Component getEventComponent(Application application, String componentId)
            {
                // The event's component is looked up by id in the application.
                return application.findComponent(componentId);
            }
        };
        ApplicationImpl.fireEvent(session, params);
        return params;
    }

    /**
     * Fails an empty or missing value.
     */
    public static class Required implements Validator
    {
        public String[] checkValidation(Component component, Object value)
        {
            // null and the empty string fail with one message, the component's id plus required,
            // so the field name gives name required. Any other value passes with null.
            return value == null || "".equals(value) ? new String[] {component.getId() + " required"} : null;
        }
    }

    /**
     * Records the validation reports as "failure messages..." or "success id".
     */
    public static class Messages extends Vector implements ValidationMessageListener
    {
        public void onValidationFailure(String[] messages, Component src, int event)
        {
            // Messages is a Vector so the tests can use elementAt and toString. Messages are
            // joined with spaces: {name required} gives failure name required.
            addElement("failure " + String.join(" ", messages));
        }

        public void onValidationSuccess(Component src, int event)
        {
            addElement("success " + src.getId());
        }

        /**
         * Nothing is recorded for removed components.
         */
        public void onComponentRemoved(Component src)
        {
        }
    }

    /**
     * A plain bean whose getters and setters are what the name and age properties of the providers
     * and controllers read and write.
     */
    public static class Person
    {
        private String _name;
        private int _age;

        public Person(String name, int age)
        {
            _name = name;
            _age = age;
        }

        public String getName()
        {
            return _name;
        }

        public void setName(String name)
        {
            _name = name;
        }

        public int getAge()
        {
            return _age;
        }

        public void setAge(int age)
        {
            _age = age;
        }
    }
}
