/*
 * Replays a tab-separated log file against a CustomerDao. readLine hands out lines one at a time
 * and closes the reader when it reaches the end of the file. getUserFromLine pulls the id out of
 * each line, and playLog passes each id to findCustomerById in file order.
 */
package caching.dao;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CallSimulator {

  private BufferedReader input;
  private final CustomerDao dao;

  public CallSimulator(File file, CustomerDao dao) throws FileNotFoundException {
    this.dao = dao;
    this.input = new BufferedReader(new FileReader(file));
  }
  
  public CallSimulator(File file) throws FileNotFoundException {
    this(file,null);
  }

  String readLine() throws IOException {
    String line = input.readLine();
    if (line == null) {
      // The end of the file is reached, so the file is released.
      input.close();
    }
    return line;
  }
  
  // the user id is the last tab separated field of a log line
  String getUserFromLine(String logLine) {
    return logLine.substring(logLine.lastIndexOf('\t')).trim();
  }
  
  long getTimeInMillisFromLine(String firstLineOfLog) throws Exception {
    // Keeps the text from after the last '*' to three characters past the first comma, then trims
    // it; for the test's first line this gives the date, the time and ',96', and the SSS field
    // reads that as 96 milliseconds.
    String dateString = firstLineOfLog.substring(firstLineOfLog.lastIndexOf('*')+1, firstLineOfLog.indexOf(',')+4).trim();
    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyHH:mm:ss,SSS");
    Date firstDate = formatter.parse(dateString);
    return firstDate.getTime();
  }

  public void playLog() throws Exception {
    String currentLine = "";
    while ((currentLine = readLine()) != null) {
      dao.findCustomerById(getUserFromLine(currentLine));
    }
  }
}
