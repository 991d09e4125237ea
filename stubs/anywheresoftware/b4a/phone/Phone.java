// Stand-in for B4A's Phone library (anywheresoftware.b4a.phone.Phone): Shell runs a command.
package anywheresoftware.b4a.phone;

import java.util.ArrayList;

public class Phone {
    /** Runs the command with its arguments, fills stdout and stderr and returns the exit code. */
    public static int Shell(String command, String[] args, StringBuilder stdout, StringBuilder stderr) throws Exception {
        ArrayList<String> cmd = new ArrayList<String>();
        cmd.add(command);
        if (args != null)
            java.util.Collections.addAll(cmd, args);
        Process p = new ProcessBuilder(cmd).start();
        String out = new String(p.getInputStream().readAllBytes());
        String err = new String(p.getErrorStream().readAllBytes());
        if (stdout != null)
            stdout.append(out);
        if (stderr != null)
            stderr.append(err);
        return p.waitFor();
    }
}
