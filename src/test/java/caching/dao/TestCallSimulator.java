/*
 * Tests CallSimulator against the log file under data/: reading lines, pulling the user id and the
 * timestamp out of a line, and replaying the whole log against a mocked DAO and against a proxied
 * DAO from DaoFactory. Each test opens its own simulator, because readLine closes the file at the
 * end.
 */
package caching.dao;

import caching.logging.LogAnalyzer;

import java.io.File;

import org.jmock.Expectations;
import org.jmock.Mockery;
import org.junit.Assert;
import org.junit.Test;

public class TestCallSimulator {

  /**
   * The shipped log, relative to the project root. The file must have 12 lines, and its first and
   * last lines must match the constants below.
   */
  private static final String LOGFILE_NAME = "data/hentProduktoversigtLog.txt";
  private static final String FIRST_LINE_OF_LOG = "customerproducts_node01-cp1_app.service.products.ear-V2-6-4.log:**\t14-01-10\t07:59:04,96\thentProduktoversigt\t63\t8480";
  private static final String LAST_LINE_OF_LOG = "customerproducts_node01-cp1_app.service.products.ear-V2-6-4.log:**\t14-01-10\t15:07:05,89\thentProduktoversigt\t110\t2872";

  @Test
  public void canReadLineFromFile() throws Exception {
    CallSimulator simulator = new CallSimulator(new File(LOGFILE_NAME));
    Assert.assertEquals("readline did not give expected result", FIRST_LINE_OF_LOG, simulator.readLine());
  }

  @Test
  public void canReadAllLinesInFile() throws Exception {
    CallSimulator simulator = new CallSimulator(new File(LOGFILE_NAME));
    int numberOfLines = 0;
    // Counts lines until readLine returns null; by then the simulator has already closed the file.
    while (simulator.readLine() != null) {
      ++numberOfLines;
    }
    Assert.assertEquals("should be 12 lines in file", 12L, numberOfLines);
  }

  @Test
  public void canGetUserFromLine() throws Exception {
    CallSimulator simulator = new CallSimulator(new File(LOGFILE_NAME));
    // The id is whatever follows the final tab: a tab followed by 8480, trimmed to 8480.
    Assert.assertEquals("first line should contain user 8480", "8480",
        simulator.getUserFromLine(FIRST_LINE_OF_LOG));
    Assert.assertEquals("last line should contain user 2872", "2872",
        simulator.getUserFromLine(LAST_LINE_OF_LOG));
  }

  @Test
  public void canGetTimeInMillisecondsFromLine() throws Exception {
    CallSimulator simulator = new CallSimulator(new File(LOGFILE_NAME));
    // The date 14-01-10 at 07:59:04, with ',96' read as 96 ms, gives a value ending in 096; the
    // exact millis also depend on the JVM's default time zone, since the formatter sets none.
    Assert.assertEquals("first line should contain time 1263452344096", 1263452344096L,
        simulator.getTimeInMillisFromLine(FIRST_LINE_OF_LOG));
  }

  @Test
  public void willCallDaoAsManyTimesAsLogHasEntriesWhenStarted() throws Exception {
    Mockery context = new Mockery();
    final CustomerDao dao = context.mock(CustomerDao.class);
    CallSimulator simulator = new CallSimulator(new File(LOGFILE_NAME),
        dao);
    context.checking(new Expectations() {
      {
        // One findCustomerById per log line, so the count must equal the 12 lines checked in
        // canReadAllLinesInFile; any argument is accepted.
        exactly(12).of(dao).findCustomerById(with(any(String.class)));
      }
    });
    simulator.playLog();
    context.assertIsSatisfied();
  }
  
  @Test
  public void reportsDuplicateInvocationsWhenCallSimulatorCalls() throws Exception {
    DaoFactory daoFactory = DaoFactory.getInstance();
    CallSimulator simulator = new CallSimulator(new File(LOGFILE_NAME), daoFactory.getCustomerDao());
    simulator.playLog();
    // The logger comes from the factory, so it holds the calls the proxy saw during playLog; the
    // test only prints the counts.
    LogAnalyzer analyzer = new LogAnalyzer(daoFactory.getLogger());
    int numberOfEntries = analyzer.reportNumberOfEntries();
    System.out.println("Number of unique entries: "+analyzer.reportNumberOfUniqueEntries()+" out of total entries: "+numberOfEntries);
  }
}
