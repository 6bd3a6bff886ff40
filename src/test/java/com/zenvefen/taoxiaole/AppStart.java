/*
 * Runs one JUnit class through JUnitCore so that a plain main method gets a Robolectric
 * environment, then exits with 0 or 1 depending on the result. The nested Session test holds the
 * whole interactive loop around one Phone and redraws after each handled command.
 */
package com.zenvefen.taoxiaole;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start: plays a phone under Robolectric. Saves the server setting that points at the backend
 * (system property "backend"), starts the launcher screen, prints it and writes target/screen.png,
 * then takes commands from standard input until it ends:
 * tap TEXT-or-ID, type ID TEXT, back, shot.
 */
public class AppStart {
    public static void main(String[] args) {
        // Session needs RobolectricTestRunner for its Android classes, so it is run as a test
        // rather than called directly.
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Session {
        @Test
        public void run() throws Exception {
            Phone.useBackend(System.getProperty("backend", "http://127.0.0.1:8080"));
            Phone phone = new Phone();
            Intent launch = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), MainTabAcitivity.class)
                    .addCategory(Intent.CATEGORY_LAUNCHER);
            phone.start(MainTabAcitivity.class, launch);
            show(phone);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            for (String line; (line = in.readLine()) != null; ) {
                // A split into at most three pieces keeps the text of a type command whole, e.g.
                // "type et_mobile 138 0000" gives the ID et_mobile and the text "138 0000".
                String[] words = line.trim().split(" ", 3);
                try {
                    // substring(4) drops "tap" and its space and keeps the rest, so a label with
                    // spaces survives.
                    if (words[0].equals("tap") && words.length > 1) phone.tap(line.trim().substring(4).trim());
                    else if (words[0].equals("type") && words.length > 2) phone.type(words[1], words[2]);
                    else if (words[0].equals("back")) phone.back();
                    else if (!words[0].equals("shot")) {
                        // Unknown words print this help and skip the redraw, while shot passes
                        // through with no action, so only the redraw below runs.
                        System.out.println("commands: tap TEXT-or-ID | type ID TEXT | back | shot");
                        continue;
                    }
                } catch (RuntimeException e) {
                    System.out.println("! " + e.getMessage());
                }
                // The session ends when no activity is left on top, for example after back closes
                // the last screen.
                if (phone.top() == null) break;
                show(phone);
            }
        }

        private static void show(Phone phone) throws Exception {
            System.out.print(phone.screen());
            phone.shot("target/screen.png");
            System.out.println("(screen written to target/screen.png)");
        }
    }
}
