package caching;

import caching.dao.CallSimulator;
import caching.dao.CustomerDao;
import caching.dao.DaoFactory;
import caching.logging.LogAnalyzer;

import java.io.File;

/**
 * Replays a production log through the caching DAO and prints what the invocation log holds.
 * Takes the path of the log file as its argument.
 */
public class LogReplayExample {

  public static void main(String[] args) throws Exception {
    DaoFactory factory = DaoFactory.getInstance();
    CustomerDao dao = factory.getCustomerDao();
    new CallSimulator(new File(args[0]), dao).playLog();
    LogAnalyzer analyzer = new LogAnalyzer(factory.getLogger());
    System.out.println("Entries: " + analyzer.reportNumberOfEntries());
    System.out.println("Unique entries: " + analyzer.reportNumberOfUniqueEntries());
    System.out.println("Average time of findCustomerById (ms): "
        + analyzer.reportAverageExceutionTimeByMethodName("caching.dao.CustomerDaoRandomImpl.findCustomerById"));
  }
}
