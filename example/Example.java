import dalranix.DataBank;

/**
 * The library's start: java -cp target/classes example/Example.java FILE NAME=VALUE...
 * Saves the pairs in FILE, keeps a copy of FILE in the bank under "copy", loads FILE back and
 * prints each value and its copy; then removes the first name and prints its value, now empty.
 */
public class Example
{
    public static void main(String[] args)
    {
        DataBank bank = new DataBank(args[0]);
        bank.create();
        for (int i = 1; i < args.length; i++)
        {
            String[] pair = args[i].split("=", 2);
            bank.setValue(pair[0], pair[1]);
        }
        DataBank copy = new DataBank(args[0]);
        copy.load();
        bank.setData(copy, "copy");

        DataBank loaded = new DataBank();
        loaded.load(args[0]);
        for (int i = 1; i < args.length; i++)
        {
            String name = args[i].split("=", 2)[0];
            System.out.println(name + " = " + loaded.getValue(name) + ", copy: " + loaded.getData("copy").getValue(name));
        }

        String first = args[1].split("=", 2)[0];
        bank.removeValue(first);
        bank.refresh();
        loaded.load();
        System.out.println(first + " after removeValue: \"" + loaded.getValue(first) + "\"");
    }
}
