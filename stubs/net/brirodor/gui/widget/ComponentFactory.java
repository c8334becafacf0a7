// Stand-in for the maker's library net.brirodor.gui.widget: labels and texts from a class's resource bundle.
package net.brirodor.gui.widget;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JLabel;

public class ComponentFactory {

    private final ResourceBundle mBundle;
    private final Component mOwner;

    public ComponentFactory(final Class<?> pClass, final Component pOwner) {
        mBundle = ResourceBundle.getBundle(pClass.getName());
        mOwner = pOwner;
    }

    public String getResourceString(final String pKey, final Object... pArgs) {
        return MessageFormat.format(mBundle.getString(pKey), pArgs);
    }

    public JLabel createLabel(final String pKey, final Object... pArgs) {
        final JLabel label = createUnregisteredLabel(getResourceString(pKey, pArgs));
        registerComponent(label);
        return label;
    }

    public static JLabel createUnregisteredLabel(final String pText) {
        return new JLabel(pText);
    }

    public void registerComponent(final Component pComponent) {
        pComponent.setFont(mOwner.getFont());
    }

}
