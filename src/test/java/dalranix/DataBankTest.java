/*
 * Checks DataBank against real files in a JUnit temporary folder. Each test writes through one
 * bank and reads back through fresh banks loaded from the same path, either by the constructor
 * path with load() or by load(path) through the loaded helper. The tests cover saving, replacing,
 * removing and nesting banks, and the file layout that getValue reads.
 */
package dalranix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataBankTest
{
    /**
     * TemporaryFolder gives each test a fresh directory, so the same file name in two tests never
     * collides.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Only builds a path inside the temporary folder; the file itself is not created here.
     */
    private String file(String name)
    {
        return new File(folder.getRoot(), name).getPath();
    }

    /**
     * Reads through the no-argument constructor and load(path), a different route from the
     * constructor path used elsewhere.
     */
    private DataBank loaded(String path)
    {
        DataBank bank = new DataBank();
        bank.load(path);
        return bank;
    }

    @Test
    public void createSavesAndBothLoadsReadTheFile()
    {
        String path = file("bank.txt");
        DataBank bank = new DataBank(path);
        bank.create();
        assertTrue(new File(path).exists());
        // No save call follows, so the later loads seeing "Ann" show that setValue writes the file
        // itself.
        bank.setValue("name", "Ann");

        DataBank byTitle = new DataBank(path);
        byTitle.load();
        assertEquals("Ann", byTitle.getValue("name"));
        assertEquals("Ann", loaded(path).getValue("name"));
    }

    @Test
    public void setValueReplacesTheOlderValueAndSaves()
    {
        String path = file("bank.txt");
        DataBank bank = new DataBank(path);
        bank.setValue("a", "1");
        bank.setValue("a", "2");
        assertEquals("2", bank.getValue("a"));
        assertEquals("2", loaded(path).getValue("a"));
    }

    @Test
    public void getValueGivesEmptyForAbsentNameAndErrorWhenLinesRunOut()
    {
        String path = file("bank.txt");
        // Writes the layout by hand: a name line, then a value line starting with "$", and a
        // !data! ... !/data! block holding a nested bank.
        KFile.writeFile(path, "a\n$1\n!data!\ninner\nb\n$2\n!/data!\nlast");
        DataBank bank = loaded(path);
        assertEquals("1", bank.getValue("a"));
        assertEquals("", bank.getValue("absent"));
        // b exists only inside the nested block, so the top level does not see it; last has no
        // value line after it, so getValue reports ERROR.
        assertEquals("", bank.getValue("b"));
        assertEquals("ERROR", bank.getValue("last"));
    }

    @Test
    public void removeValueIsSavedByRefresh()
    {
        String path = file("bank.txt");
        DataBank bank = new DataBank(path);
        bank.setValue("a", "1");
        bank.setValue("b", "2");
        bank.removeValue("a");
        assertEquals("", bank.getValue("a"));
        // removeValue changes only memory, and the file keeps "1" until refresh writes it.
        assertEquals("1", loaded(path).getValue("a"));
        bank.refresh();
        assertEquals("", loaded(path).getValue("a"));
        assertEquals("2", loaded(path).getValue("b"));
    }

    @Test
    public void removeValueLeavesOtherPairsAndNestedBanks()
    {
        DataBank bank = new DataBank(file("same.txt"));
        bank.setValue("sound", "on");
        bank.setValue("music", "on");
        bank.setValue("sound", "off");
        // Replacing sound must leave the neighbouring music pair unchanged.
        assertEquals("on", bank.getValue("music"));

        DataBank empty = new DataBank(file("empty.txt"));
        empty.setValue("nick", "");
        empty.setValue("age", "30");
        // An empty value must still read back as "" when another pair follows it.
        assertEquals("", empty.getValue("nick"));

        DataBank user = new DataBank(file("user.txt"));
        user.setValue("name", "Ann");
        user.setValue("age", "7");
        DataBank outer = new DataBank(file("outer.txt"));
        outer.setData(user, "user");
        outer.setValue("name", "Main");
        // The nested bank's name stays apart from the outer bank's pair with the same key.
        assertEquals("Ann", outer.getData("user").getValue("name"));
    }

    @Test
    public void setDataKeepsABankThatGetDataGivesBack()
    {
        String path = file("outer.txt");
        DataBank sub = new DataBank(file("sub.txt"));
        sub.setValue("k", "v");
        DataBank outer = new DataBank(path);
        outer.setValue("a", "1");
        outer.setValue("b", "2");
        outer.removeValue("a");
        outer.setData(sub, "s");
        assertEquals("2", loaded(path).getValue("b"));
        assertEquals("v", loaded(path).getData("s").getValue("k"));
        // An unknown nested name gives a bank that answers "" instead of failing.
        assertEquals("", outer.getData("absent").getValue("k"));
        sub.removeValue("k");
        // Setting the same name again replaces the stored copy, so the removed key is gone.
        outer.setData(sub, "s");
        assertEquals("", outer.getData("s").getValue("k"));
    }
}
