package com.obnonor.platforminstaller;

import com.obnonor.util.ResourceDictionary;

import javax.swing.JOptionPane;

/**
 * Asks through a Swing dialog with one button per answer. Closing the dialog picks the last
 * answer, which is the one that cancels the install.
 */
public class GuiPrompter implements Prompter
{
    public GuiPrompter() {}

    public int prompt(String msg, String[] options, int defaultIndex)
    {
        int selected = JOptionPane.showOptionDialog(
            null,
            msg,
            ResourceDictionary.getMessage("promptTitle", PlatformInstaller.class),
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.QUESTION_MESSAGE,
            null,
            options,
            options[defaultIndex]);

        if (selected == JOptionPane.CLOSED_OPTION)
            return options.length - 1;

        return selected;
    }
}
