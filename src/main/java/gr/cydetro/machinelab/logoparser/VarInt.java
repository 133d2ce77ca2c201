package gr.cydetro.machinelab.logoparser;

// mutable int holder, used as an in/out parameter
public class VarInt
{
  /**
   * the caller reads this back after the call; tokenizer positions are 1-based
   */
  public int n;

  public VarInt(int n)
  {
    this.n = n;
  }

  public VarInt()
  {
    this(0);
  }
}
