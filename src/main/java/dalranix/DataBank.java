package dalranix;

import java.util.StringTokenizer;

/**
 * Keeps name/value pairs as lines in r, saved to file t. Each name line is followed by its value
 * line, which starts with "$". Nested banks sit between "!data!" and "!/data!" lines.
 */
public class DataBank
{
    public String t = "";
    public String r = "";

    public DataBank(String title)
    {
        t = title;
    }
   public DataBank()
   {
     t = "";
     r = "";
   }
   public void create()
   {
    KFile.writeFile(t,r);
   }
    public void refresh()
    {
        KFile.writeFile(t, r);
    }
    public void load()
    {
        r = KFile.readFile(t);
    }
    public void load(String title)
    {
        t = title;
        r = KFile.readFile(t);
    }
    /**
     * Returns "" when name is absent, and "ERROR" when the tokens run out early, e.g. when name is
     * the last line.
     */
    public String getValue(String name)
    {
        String exit="";
        try
        {
            StringTokenizer st = new StringTokenizer(r,"\n");
            String next="";
            do
            {
                if(!st.hasMoreTokens()) return(exit);
                next=st.nextToken();
                // skip nested data blocks
                if(next.equals("!data!")) while(!next.equals("!/data!")) next=st.nextToken();
            }while(next.startsWith("$") || (!next.equals(name)));
            String  valueLine=st.nextToken();
        	// Drops the leading "$", so "$42" gives "42".
        	exit = valueLine.substring(1,valueLine.length());
            return(exit);
        }
        catch(Exception e)
        {
            return("ERROR");
        }
    }
    /**
     * Changes only r; the file is written later by refresh or setValue. Drops each line equal to
     * name, with the value line after it, outside nested data blocks, which stay as they are.
     * Empty lines vanish too, since the tokenizer skips them.
     */
    public void removeValue(String name)
    {
        boolean in_data = false;
        StringTokenizer st = new StringTokenizer(r,"\n");
        String exit = "";
        while(st.hasMoreTokens())
        {
            String next = st.nextToken();
            if (next.equals("!data!") || next.equals("!/data!")) in_data = next.equals("!data!");
            if (!in_data && next.equals(name))
            {
                if (st.hasMoreTokens()) st.nextToken();
            }
            else
            exit += next + "\n";
        }
        r = exit;
    }

    public void setValue(String name, String value)
    {
        removeValue(name);
        // The newest pair goes first, so getValue meets it first.
        r = "\n" + name + "\n$" + value + "\n" + r;
        KFile.writeFile(t, r);
    }
    public void setData(DataBank data, String name)
    {
        // Added in front without removing an older block of the same name; getData reads the newest.
        r = "\n!data!\n" + name + "\n" + data.r + "\n!/data!\n" + r;
        KFile.writeFile(t, r);
    }
    public DataBank getData(String name)
    {
        DataBank db = new DataBank();
        StringTokenizer st = new StringTokenizer(r,"\n");
        String next="";
        String exit="";
        while(st.hasMoreTokens())
        {
            next=st.nextToken();
            if(next.equals("!data!")) if(st.nextToken().equals(name))
               {
                   while(!next.equals("!/data!"))
                {
                    next=st.nextToken();
                    exit+=next+"\n";
                }
                   break;
               }
               else
               {
                   while(!next.equals("!/data!")) next=st.nextToken();
               }
        }
        db.r = exit;
        return db;
    }
}
