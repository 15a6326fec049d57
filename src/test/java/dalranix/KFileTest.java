/*
 * Exercises KFile's static read, write and append helpers on files in a JUnit temporary folder.
 * The tests check the boolean results and exact file contents, including what happens with a
 * missing file or a missing folder.
 */
package dalranix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KFileTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writeReplacesReadGivesAllAndAppendAddsALine()
    {
        String path = new File(folder.getRoot(), "f.txt").getPath();
        assertTrue(KFile.writeFile(path, "old"));
        assertTrue(KFile.writeFile(path, "one\ntwo"));
        // Counts the entries in /proc/self/fd, a Linux procfs view, before and after readFile to
        // show that the read closes its file.
        int open = new File("/proc/self/fd").list().length;
        assertEquals("one\ntwo", KFile.readFile(path));
        assertEquals(open, new File("/proc/self/fd").list().length);
        KFile.appendFile(path, "three");
        assertEquals("one\ntwo\nthree", KFile.readFile(path));
    }

    @Test
    public void missingFileReadsEmptyAndMissingFolderCannotBeWritten()
    {
        String missing = new File(folder.getRoot(), "missing.txt").getPath();
        assertEquals("", KFile.readFile(missing));
        // writeFile does not create parent folders, so it returns false here.
        assertFalse(KFile.writeFile(new File(folder.getRoot(), "no/f.txt").getPath(), "x"));
        KFile.appendFile(missing, "x");
        // appendFile creates the missing file and puts a newline before the text even though the
        // file was empty.
        assertEquals("\nx", KFile.readFile(missing));
    }
}
