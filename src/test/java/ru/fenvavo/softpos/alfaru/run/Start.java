package ru.fenvavo.softpos.alfaru.run;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/**
 * Starts the app under Robolectric, the way a user taps its icon, and plays a script of user
 * actions. Usage: Start [script-file | step...]; a step is one of
 * <pre>
 *   tap ID          click the view with that id name; where no id has that name, the shown view
 *                   whose text or content description is the rest of the line (a disabled
 *                   view is not tapped, as on a device)
 *   row ID N        tap row N (1 = the first) of the list with that id name
 *   device MODEL    the device model (brand Android); a script's leading ones before the launch
 *   type ID TEXT    set the text of that view
 *   code ID LOGIN   set the text of that view to the stand-in's activation code for LOGIN
 *   menu ID         choose the options-menu item with that id name
 *   back            press back
 *   launch          close the app's screens and tap its icon again (its process and data stay)
 *   restart         start the session again, as Settings' close session does
 *   allow | deny    answer the open permission request
 *   wait MS         let the app run for that many milliseconds
 * </pre>
 * Steps given as arguments are separated by ";" or given one per argument. Screenshots go to the
 * folder named by -Dstart.out (default target/start).
 *
 * <p>Unless -Dstart.server=false, the processing server stand-in is started first on 127.0.0.1
 * (port -Dprocessing.port, default a free one, at which the app is pointed), in this JVM but outside the sandbox.
 *
 * <p>JUnitCore runs on a daemon thread: Robolectric's main thread takes its daemon flag from the
 * thread that enters the sandbox first, and a non-daemon one keeps the JVM alive after main().
 */
public final class Start {

    public static void main(String[] args) throws Exception {
        List<String> steps = new ArrayList<>();
        if (args.length == 1 && Files.isRegularFile(Paths.get(args[0]))) {
            steps.addAll(Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8));
        } else {
            for (String arg : args) {
                for (String step : arg.split(";")) {
                    steps.add(step);
                }
            }
        }
        if (!"false".equals(System.getProperty("start.server"))) {
            // A free port unless one is named, so that starts may run side by side; the app is pointed at it.
            ProcessingServer server = ProcessingServer.launch(System.getProperty("processing.port", "0"));
            System.setProperty("softpos.port", String.valueOf(server.getPort()));
            System.getProperties().put("start.codes", (Function<String, String>) server::activationCode);
        }
        // StartSession runs in Robolectric's own class loader, so the steps go over as a property.
        System.setProperty("start.steps", String.join("\n", steps));
        final Result[] result = new Result[1];
        Thread runner = new Thread(() -> result[0] = JUnitCore.runClasses(StartSession.class), "start");
        runner.setDaemon(true);
        runner.start();
        runner.join();
        for (Failure failure : result[0].getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The app's worker threads are not daemons (an app's process outlives them on a device),
        // so the JVM is ended here.
        System.exit(result[0].wasSuccessful() ? 0 : 1);
    }
}
