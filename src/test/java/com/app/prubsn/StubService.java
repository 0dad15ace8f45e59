/*
 * Starts a separate JVM that runs stubs/server/NavigatorService.java from source. It passes the
 * data file, port 0, the keystore named by the stub.keystore property and a temporary feedback
 * file. The first line the process prints must carry the https base address, which is handed to
 * AppRunner.service. close destroys the process, so callers use try-with-resources.
 */
package com.app.prubsn;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs the stand-in for the insurer's service (stubs/server/NavigatorService.java) on a free
 * local port, and points the app's three service URLs at it.
 */
public class StubService implements AutoCloseable {

    private final Process process;
    /**
     * Path handed to the service as its last argument, so a test can read what the service writes
     * there.
     */
    public final File feedback;

    public StubService(File data) throws IOException {
        feedback = File.createTempFile("feedback", ".txt");
        // Uses the java launcher of the running JVM and its single-file source mode, with stderr
        // merged into stdout so startup errors show in the line read below.
        process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/server/NavigatorService.java", data.getPath(), "0",
                System.getProperty("stub.keystore"), "changeit", feedback.getPath())
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line = out.readLine();
        // A null line means the process ended without output. The message carries the line either
        // way.
        if (line == null || !line.contains("https://")) {
            process.destroy();
            throw new IOException("stand-in service did not start: " + line);
        }
        AppRunner.service(line.substring(line.indexOf("https://")));
        // Keeps reading the remaining output on a daemon thread, so the child never blocks on a
        // full pipe and the thread does not hold the test JVM open.
        Thread drain = new Thread(() -> out.lines().forEach(l -> { }));
        drain.setDaemon(true);
        drain.start();
    }

    @Override
    public void close() {
        process.destroy();
    }
}
