package gr.cydetro.machinelab.logoruntime;

import gr.cydetro.jme.JMELoop;

import java.awt.Component;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.LinkedList;

import javax.swing.JOptionPane;

/**
 * Runs a Logo program (MLProgram) step by step within the JME graphics loop.
 */
public class MLApp implements JMELoop
{
  /**
   * Wraps any exception thrown while running program code.
   */
  private class MLAppException extends RuntimeException
  {
    private static final long serialVersionUID = 1L;

    /**
     * Marks failures in program code, so that update can report them and stop the program. Any
     * other exception propagates out of update.
     */
    MLAppException(Throwable th)
    {
      super(th);
    }
  }

  /**
   * Code that is executed once when the program is re-executed.
   */
  private Runnable reexecutionCode = null;

  /**
   * Initialization code of the program, executed once.
   */
  private Runnable runOnceCode = null;

  /**
   * The program code whose execution proceeds in steps.
   */
  private Runnable runCode = null;

  /**
   * Code to be executed once a running program completes or stops
   * executing. This usually is the clean-up touch.
   */
  private Runnable cleanupCode = null;

  private LinkedList<Runnable> extraCode = new LinkedList<Runnable>();

  private Component mlEditor;

  private static MLApp mlApp = null;

  private ArrayList<Runnable> loopCode = new ArrayList<Runnable>();

  private Thread jmeThread = null;

  /**
   * Implement the "singleton" pattern.
   */
  private MLApp()
  {
  }

  /**
   * Add a Runnable that is executed repeatedly in the event loop of
   * the graphics system.
   * 
   * @param code
   *          The code to run on every update
   */
  public void addLoopCode(Runnable code)
  {
    synchronized (loopCode)
    {
      if (code != null && !loopCode.contains(code)) loopCode.add(code);
    }
  }

  /**
   * Get the "singleton" instance of the class.
   */
  public static MLApp getInstance()
  {
    if (mlApp == null) mlApp = new MLApp();
    return mlApp;
  }

  public void setMLEditor(Component mlEditor)
  {
    this.mlEditor = mlEditor;
  }

  @Override
  public void setup()
  {
    // Records the graphics thread, which executeLater and executeAndWait compare against. Until
    // setup runs, jmeThread is null, so every call is queued.
    jmeThread = Thread.currentThread();
  }

  @Override
  public void render()
  {
  }

  @Override
  public void update()
  {
    // Only one runnable runs per update, by priority: one-time init, then one queued extra task,
    // then re-execution code, then one step of runCode while callbacks are enabled, then cleanup
    // once.
    Runnable r;
    if (runOnceCode != null)
    {
      synchronized (this)
      {
        r = runOnceCode;
        runOnceCode = null;
      }
    }
    else if (extraCode.size() > 0) synchronized (extraCode)
    {
      r = extraCode.poll();
    }
    else if (reexecutionCode != null)
    {
      final Runnable reexecution;
      synchronized (this)
      {
        reexecution = reexecutionCode;
        reexecutionCode = null;
      }
      r = new Runnable()
      {
        public void run()
        {
          reexecution.run();
        }
      };
    }
    else if (runCode != null && LogoRuntime.callbacksEnabled) synchronized (this)
    {
      r = runCode;
    }
    else if (cleanupCode != null)
    {
      synchronized (this)
      {
        r = cleanupCode;
        cleanupCode = null;
      }
    }
    else r = null;

    if (r != null)
    {
      try
      {
        r.run();
      }
      catch (MLAppException e)
      {
        final Throwable th = e.getCause();
        th.printStackTrace();
        // update runs on the graphics thread, so the dialog is handed to the AWT event thread.
        EventQueue.invokeLater(new Runnable()
        {
          @Override
          public void run()
          {
            JOptionPane.showMessageDialog(mlEditor, LogoRuntime.getMessage(th),
              LogoRuntime.resources.getString("error"), JOptionPane.ERROR_MESSAGE);
          }
        });
        // Clears init and run code but keeps cleanupCode, so the cleanup runs on a later update
        // once nothing else is pending.
        setMLProgram(null, cleanupCode);
      }
    }

    int n = loopCode.size();
    for (int i = 0; i < n; i++)
    {
      loopCode.get(i).run();
    }
  }

  /**
   * Set or change the current ML program.
   * 
   * @param prog
   *          The program to run.
   */
  public void setMLProgram(MLProgram prog, Runnable cleanupCode)
  {
    setMLProgram(prog);
    this.cleanupCode = cleanupCode;
  }

  /**
   * Set or changes the current ML program.
   * If the argument is null then the current program will stop.
   * 
   * @param prog
   *          The program to run.
   */
  void setMLProgram(MLProgram prog)
  {
    // A null program clears the init and run code. Pending re-execution code is always dropped.
    // This overload leaves cleanupCode unchanged.
    final MLProgram p = prog;
    synchronized (this)
    {
      if (p != null)
        runOnceCode = new Runnable()
        {
          public void run()
          {
            try
            {
              p.init();
            }
            catch (Throwable th)
            {
              throw new MLAppException(th);
            }
          }
        };
      else runOnceCode = null;
      if (p != null)
        runCode = new Runnable()
        {
          public void run()
          {
            try
            {
              p.RUN();
            }
            catch (Throwable th)
            {
              throw new MLAppException(th);
            }
          }
        };
      else runCode = null;
      synchronized (this)
      {
        reexecutionCode = null;
      }
    }
  }

  /**
   * Add code that will be executed in the next re-execution of the program.
   */
  public void addReexecutionCode(Runnable code)
  {
    synchronized (this)
    {
      reexecutionCode = code;
    }
  }

  /**
   * Execute code at a later time in the execution of the program.
   * 
   * @param code
   *          The code to execute
   */
  public void executeLater(Runnable code)
  {
    if (code != null)
    {
      // Runs inline on the graphics thread; otherwise the code is queued, and queued tasks run one
      // per update.
      if (Thread.currentThread().equals(jmeThread)) code.run();
      else synchronized (extraCode)
      {
        extraCode.add(code);
      }
    }
  }

  /**
   * Execute code in the graphics event loop and wait for its completion.
   * If called from the graphics thread the code runs immediately.
   */
  public void executeAndWait(final Runnable code)
  {
    if (code != null)
    {
      if (Thread.currentThread().equals(jmeThread)) code.run();
      else
        synchronized (code)
        {
          Runnable r = new Runnable()
          {
            public void run()
            {
              synchronized (code)
              {
                try
                {
                  code.run();
                }
                finally
                {
                  code.notify();
                }
              }
            }
          };
          synchronized(extraCode)
          {
            extraCode.add(r);
          }
          try
          {
            code.wait();
          }
          catch (InterruptedException e)
          {
            e.printStackTrace();
          }
        }
    }
  }
}
