package com.melravex.nazhe.start;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: the backend stand-in, then the launcher activity, then the steps of -Dsteps (or the
 * arguments), printing after each the activity in front and its texts and saving target/screens/NN-Activity.png.
 * Not matched by surefire's default includes. README "Start the app":
 *   mvn -q test-compile exec:exec@start -Dsteps="wait:2000 swipe:vp_guide wait:500 tap:'Try it first'"
 * Steps (separated by spaces; quote a part with spaces as tap:'Log in'):
 *   tap:ID_OR_TEXT  type:ID_OR_TEXT=TEXT (TEXT @sms:PHONE = the stand-in's last SMS code to PHONE)  back
 *   enter (the keyboard's action key, Done or Go, on the text field last typed in)
 *   swipe:ID_OR_TEXT (right to left: the next page)  slide:ID_OR_TEXT (left end to right end: a slider to its end)
 *   wait:MILLIS  push:K=V,K=V (the launcher with these extras, as a notification opens it)
 *   start:.ui.SomeActivity[,K=V...]  broadcast:ACTION[,K=V...]
 *   gps:LAT,LNG (the phone's GPS fix; locks near it are in BLE range)  scan:TEXT (a QR code before the scanner)
 *   photo:FILE (the newest photo of the phone's gallery)  pick[:FILE] (taps that photo, or the newest, in the app's chooser)
 *   shut:CARNO (the rider shuts that bike's lock by hand)
 *   bluetooth:on|off (the user switches the phone's Bluetooth on or off)
 * -Dqualifiers=... picks the device (default w360dp-h640dp-xhdpi); -Dscreen.dir=... where the PNGs go.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) throws IOException {
        if (args.length > 0) System.setProperty("steps", String.join(" ", args));
        if (System.getProperty(Phone.BASE_URL) == null) {
            // a free port, named before the app starts; Phone starts the stand-in on it
            try (ServerSocket free = new ServerSocket(0)) {
                System.setProperty(Phone.BASE_URL, "http://127.0.0.1:" + free.getLocalPort() + "/");
            }
        }
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", "w360dp-h640dp-xhdpi"));
        try (Phone phone = new Phone()) {
            System.out.println("backend stand-in: " + System.getProperty(Phone.BASE_URL));
            phone.launch();
            show(phone, 0, "launch");
            List<String> steps = steps(System.getProperty("steps", ""));
            for (int n = 1; n <= steps.size(); n++) {
                try {
                    run(phone, steps.get(n - 1));
                } catch (RuntimeException e) {
                    show(phone, n, steps.get(n - 1) + "  FAILED: " + e.getMessage());
                    throw e;
                }
                show(phone, n, steps.get(n - 1));
            }
        }
    }

    private static void run(Phone phone, String step) {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(Math.min(step.length(), verb.length() + 1));
        String[] parts = arg.split(",(?=[\\w.]+=)");
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        switch (verb) {
            case "tap":
                phone.tap(arg);
                break;
            case "swipe":
                phone.swipe(arg);
                break;
            case "slide":
                phone.slide(arg);
                break;
            case "type":
                String text = arg.substring(arg.indexOf('=') + 1);
                phone.type(arg.substring(0, arg.indexOf('=')), text.startsWith("@sms:") ? phone.smsCode(text.substring(5)) : text);
                break;
            case "back":
                phone.back();
                break;
            case "enter":
                phone.enter();
                break;
            case "wait":
                phone.waitMillis(Long.parseLong(arg));
                break;
            case "push":
                phone.deliver(extras(phone.launcherIntent(), parts, 0));
                break;
            case "start":
                phone.deliver(extras(new Intent().setClassName(pkg, parts[0].startsWith(".") ? pkg + parts[0] : parts[0]), parts, 1));
                break;
            case "gps":
                String[] at = arg.split(",");
                phone.gps(Double.parseDouble(at[0]), Double.parseDouble(at[1]), 0f);
                break;
            case "scan":
                phone.scan(arg);
                break;
            case "photo":
                phone.photo(new File(arg));
                break;
            case "pick":
                phone.pick(arg.isEmpty() ? null : new File(arg));
                break;
            case "shut":
                phone.shut(arg);
                break;
            case "bluetooth":
                phone.bluetooth("on".equals(arg));
                break;
            case "broadcast":
                phone.deliver(extras(new Intent(parts[0]), parts, 1));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private static Intent extras(Intent intent, String[] parts, int from) {
        for (int i = from; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            if (eq > 0) intent.putExtra(parts[i].substring(0, eq), parts[i].substring(eq + 1));
        }
        return intent;
    }

    /** Splits on spaces; a quoted part ('...') keeps its spaces and loses its quotes. */
    private static List<String> steps(String line) {
        List<String> steps = new ArrayList<>();
        Matcher m = Pattern.compile("(?:[^\\s']|'[^']*')+").matcher(line);
        while (m.find()) steps.add(m.group().replace("'", ""));
        return steps;
    }

    private static void show(Phone phone, int n, String step) throws IOException {
        Activity activity = phone.foreground();
        String name = activity == null ? "(no activity: the app has closed)" : activity.getClass().getSimpleName();
        System.out.printf("== %02d %s -> %s%n", n, step, name);
        if (activity == null) return;
        for (String line : phone.lines()) System.out.println("   " + line);
        System.out.println("   screen: " + phone.screenshot(String.format("%02d-%s", n, name)));
    }
}
