/*
 * Reads and writes whole text files by path and prints lines to the console. readFile returns the
 * text read before any error, which is empty for a missing file. writeFile replaces the file and
 * reports success, and appendFile rewrites the file from those two calls.
 */
package dalranix;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

class KFile
{


	public static void appendFile(String name,String content)
	{
    // A missing file reads as "", so appending "x" creates a file holding "\nx".
    KFile.writeFile(name,KFile.readFile(name)+"\n"+content);
	}

	/**
	 * Replaces the whole file; returns false when that fails, and prints the trace of an IOException.
	 */
	public static boolean writeFile(String name,String content)
	{
		try
		{
			FileWriter fw = new FileWriter(name);
			PrintWriter p = new PrintWriter(fw);
			p.print(content);
			p.close();
            // PrintWriter does not throw on write errors, so checkError is the only failure
            // signal.
            return(!p.checkError());
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
		}
        return(false);
	}
	public static void p(String toPrint)
{
      System.out.println(toPrint);
}
	public static void ep(String toPrint)
	{
      System.err.println(toPrint);
	}
	public static String readFile(String fileToRead)
	{
      String read="";
		try (FileReader In = new FileReader(fileToRead))
		{
			
          	int Prossimo;
			Prossimo=In.read();
			while (Prossimo != -1)
      		{
				try
				{
            		read +=(char)Prossimo;
            		Prossimo=In.read();
				} catch (Exception e)
				{
                  System.err.println("Error: " + e);
                  // Stops reading but keeps the characters gathered so far.
                  break;
				}
          	}
        		
      	} catch (IOException ioe)
	  	{
        		System.err.println("Error: " + ioe);
      	}
             return read;
	}
}
