/*
 * Loads the class named on the command line by reflection and writes a Java source file, named
 * after the translated class name, for a wrapper class that holds one instance of it. The wrapper
 * copies the public static fields as upper-cased constants, adds a static CREATE factory for each
 * public constructor and a method for each public method. All of these take Object arguments and
 * convert each one through the helper named by getArg. translateClassName and getArg are the two
 * name mappings that every section shares.
 */
package gr.cydetro.machinelab.apiproducer;

import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Auxiliary program that generates the wrapper (API) of a JME class.
 */
public class API
{
  public static void main(String[] args)
  {
    PrintStream ps = null;
    try
    {
      // The single argument must be a fully qualified name that Class.forName accepts; nested
      // classes need their binary name.
      if (args.length != 1)
      {
        System.err.println("Usage: API class_name");
        System.exit(1);
      }

      Class<?> cl = Class.forName(args[0]);
      String name = cl.getSimpleName();
      // For example, Vector3f becomes VECTOR3, so the output is VECTOR3.java and the wrapped field
      // is named vector3.
      String cName = translateClassName(cl);
      String wName = cName.toLowerCase();
      // The file is created, or truncated, relative to the working directory.
      ps = new PrintStream(cName+".java");
      
      // Prelude....
      ps.println("package gr.cydetro.machinelab.logoruntime.jme;");
      ps.println();
      ps.println("import "+cl.getName()+";");
      ps.println();
      ps.println("import static gr.cydetro.machinelab.logoruntime.LogoRuntime.*;");
      ps.println("import static gr.cydetro.machinelab.logoruntime.jme.Unwrap.*;");
      ps.println();
      ps.println("public class "+cName+" implements Wrapper");
      ps.println("{");
      ps.println("  "+name+" "+translateClassName(cl).toLowerCase()+";");
      
      // Expose the static fields of the class as constants.
      Field[] fields = cl.getDeclaredFields();
      
      // getDeclaredFields returns fields in no fixed order, so sorting by name keeps the generated
      // output stable from run to run.
      Comparator<Field> fComp = new Comparator<Field> () {
        public int compare(Field f1, Field f2) {
          return f1.getName().compareTo(f2.getName());
        }
      };

      Arrays.sort(fields, fComp);
      if (fields.length > 0) ps.println();
      for (int i=0; i<fields.length; i++)
      {
        // Only public static fields are emitted, as upper-cased constants that copy the value from
        // the wrapped class.
        if (Modifier.isStatic(fields[i].getModifiers()) && Modifier.isPublic(fields[i].getModifiers()))
        {
          String fName = fields[i].getName();
          String fValue = name+"."+fName;
          // A static field whose type is the class itself is wrapped in a new wrapper instance, so
          // the constant's declared type matches what translateClassName gives for it.
          if (fields[i].getType() == cl) fValue = "new "+cName+"("+fValue+")";
          ps.println("  public static "+translateClassName(fields[i].getType())+" "+fName.toUpperCase()+" = "+fValue+";");
        }
      }
      ps.println();
      
      // Constructor and getter to wrap the JME class...
      ps.println("  public "+cName+"("+name+" "+wName+")");
      ps.println("  {");
      ps.println("    this."+wName+" = "+wName+";");
      ps.println("  }");
      ps.println();
      ps.println("  public Object getWrappedObject()");
      ps.println("  {");
      ps.println("    return "+wName+";");
      ps.println("  }");
      ps.println();
      
      // Class constructors...
      Constructor<?>[] constr = cl.getConstructors();
      // Constructors are ordered only by parameter count; Arrays.sort on objects is stable, so
      // constructors with equal counts keep the order reflection returned.
      Comparator<Constructor> cComp = new Comparator<Constructor> () {
        public int compare(Constructor c1, Constructor c2) {
          int n1 = c1.getParameterTypes().length;
          int n2 = c2.getParameterTypes().length;
          if (n1 < n2) return -1;
          else if (n1 > n2) return 1;
          else return 0;
        }
      };
      Arrays.sort(constr, cComp);
      for (int i=0; i<constr.length; i++)
      {
        Constructor<?> c = constr[i];
        Class[] parms = c.getParameterTypes();
        ps.println();
        ps.print("  public static "+cName+" CREATE(");
        int nParms = parms.length;
        for (int j=0; j<nParms; j++)
        {
          ps.print("Object arg"+j);
          if (j<nParms-1) ps.print(", ");
        }
        ps.println(")");
        ps.println("  {");
        ps.print("    return new "+cName+"(new "+name+"(");
        for (int j=0; j<nParms; j++)
        {
          // String parameters are not passed through a helper; the argument's own toString() is
          // called instead.
          String func = getArg(parms[j]);
          if ("toString".equals(func))
          {
            ps.print("arg"+j+".toString()");
          }
          else ps.print(func+"(arg"+j+")");
          if (j<nParms-1) ps.print(", ");
        }
        ps.println("));");
        ps.println("  }");
      }
      
      // Methods...
      Method[] meth = cl.getMethods();
      Comparator<Method> mComp = new Comparator<Method> () {
        public int compare(Method m1, Method m2) {
          int c = m1.getName().compareTo(m2.getName());
          if (c == 0)
          {
            int n1 = m1.getParameterTypes().length;
            int n2 = m2.getParameterTypes().length;
            if (n1 < n2) return -1;
            else if (n1 > n2) return 1;
            else return 0;
          }
          else return c;
        }
      };
      Arrays.sort(meth, mComp);
      for (int i=0; i<meth.length; i++)
      {
        String mName = meth[i].getName();
        Class<?> rType = meth[i].getReturnType();
        String rName = rType.getSimpleName();
        Class[] params = meth[i].getParameterTypes();
        Class<?> ret = meth[i].getReturnType();
        int mod = meth[i].getModifiers();
        ps.println();
        ps.print("  public ");
        boolean isStatic = Modifier.isStatic(mod);
        if (isStatic) ps.print("static ");
        ps.print(translateClassName(ret)+" ");
        // toString keeps its name so that the generated method overrides Object.toString; every
        // other name is upper-cased, for example getLocalTranslation becomes GETLOCALTRANSLATION.
        if ("toString".equals(mName)) ps.print(mName);
        else ps.print(mName.toUpperCase());
        ps.print("(");
        int nParams = params.length;
        for (int j=0; j<nParams; j++)
        {
          ps.print("Object arg"+j);
          if (j<nParams-1) ps.print(", ");
        }
        ps.println(")");
        ps.println("  {");
        boolean needExtraParen = false;
        if (!"toString".equals(mName))
        {
          ps.print("    ");
          // notify and notifyAll need the wrapped object's monitor, which Logo code cannot hold.
          boolean needMonitor = !isStatic && ("notify".equals(mName) || "notifyAll".equals(mName));
          if (needMonitor) ps.print("synchronized ("+wName+") { ");
          // No return is emitted for void methods.
          if (!"void".equals(rName))
          {
            ps.print("return ");
            // Only String and these five primitives are returned as they are; any other non-void
            // return type is passed to the constructor of its translated type. For example, a
            // Vector3f result gives "return new VECTOR3(node.getLocalTranslation());".
            if (!"String".equals(rName) && !"float".equals(rName) && !"int".equals(rName)
                && !"double".equals(rName) && !"long".equals(rName) && !"boolean".equals(rName))
            {
              needExtraParen = true;
              ps.print("new "+translateClassName(rType)+"(");
            }
          }
          // Static methods are called through the class's simple name, and instance methods
          // through the wrapped field.
          if (isStatic) ps.print(name);
          else ps.print(wName);
          ps.print("."+mName+"(");
          for (int j=0; j<nParams; j++)
          {
            String func = getArg(params[j]);
            if ("toString".equals(func))
            {
              ps.print("arg"+j+".toString()");
            }
            else ps.print(func+"(arg"+j+")");
            if (j<nParams-1) ps.print(", ");
        }
          if (needExtraParen) ps.print(")");
          // When needMonitor is set, the extra brace closes the synchronized block opened above.
          ps.println(needMonitor ? "); }" : ");");
        }
        else ps.println("    return "+wName+".toString();");
        ps.println("  }");
      }
      
      ps.println("}");
    }
    catch (Exception e)
    {
      e.printStackTrace();
      System.exit(1);
    }
    finally
    {
      if (ps != null) ps.close();
    }
  }

  /**
   * Primitives in the list, void and String keep their name, and the four JME math types map to
   * fixed names. Every other type becomes its upper-cased simple name, for example Quaternion
   * becomes QUATERNION.
   */
  private static String translateClassName(Class<?> cl)
  {
    String name = cl.getSimpleName();
    if ("float".equals(name) || "boolean".equals(name) || "int".equals(name) || "long".equals(name) ||
        "double".equals(name) || "void".equals(name) || "String".equals(name))
      return name;
    else if ("Vector2f".equals(name)) return "VECTOR2";
    else if ("Vector3f".equals(name)) return "VECTOR3";
    else if ("Matrix3f".equals(name)) return "MATRIX3";
    else if ("Matrix4f".equals(name)) return "MATRIX4";
    else return name.toUpperCase();
  }
  
  /**
   * Returns the name of the conversion helper that the generated code applies to each Object
   * argument. Any type not listed, including double, becomes "get" plus its simple name, for
   * example Quaternion gives getQuaternion.
   */
  private static String getArg(Class<?> cl)
  {
    String name = cl.getSimpleName();
    if ("float".equals(name))
      return "toFloat";
    else if ("int".equals(name))
      return "toInt";
    else if ("long".equals(name))
      return "toLong";
    else if ("String".equals(name))
      return "toString";
    else if ("boolean".equals(name)) return "isTrue";
    else if ("Vector2f".equals(name)) return "getVector2";
    else if ("Vector3f".equals(name)) return "getVector3";
    else if ("Matrix3f".equals(name)) return "getMatrix3";
    else if ("Matrix4f".equals(name)) return "getMatrix4";
    else return "get"+name;
  }
}
