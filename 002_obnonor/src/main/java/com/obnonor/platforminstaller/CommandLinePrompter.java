package com.obnonor.platforminstaller;

import com.obnonor.util.ResourceDictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

/**
 * Asks on the console: prints the question and the numbered answers to standard output and reads
 * the number of the answer from standard input. An empty line, or the end of the input, picks the
 * default; anything else that is not one of the numbers asks again.
 */
public class CommandLinePrompter implements Prompter
{
    private BufferedReader _in = null;
    private PrintStream _out = null;

    public CommandLinePrompter()
    {
        _in = new BufferedReader(new InputStreamReader(System.in));
        _out = System.out;
    }

    public int prompt(String msg, String[] options, int defaultIndex)
    {
        while (true)
        {
            _out.println(msg);
            for (int index = 0; index < options.length; index++)
                _out.println("  " + (index + 1) + ") " + options[index]);
            _out.print(ResourceDictionary.getMessage("promptChoice", PlatformInstaller.class, String.valueOf(defaultIndex + 1)));
            _out.flush();

            String line = null;

            try
            {
                line = _in.readLine();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            if ((line == null) || (line.trim().length() == 0))
                return defaultIndex;

            try
            {
                int choice = Integer.parseInt(line.trim());

                if ((choice >= 1) && (choice <= options.length))
                    return choice - 1;
            }
            catch (NumberFormatException e)
            {
                // not a number: ask again
            }
        }
    }
}
