/*
 * Runs Logo source through the steps LogoPanel takes. logo2java turns it into Java lines, ecj
 * compiles them into a temporary class folder, one shared MLClassLoader loads the class, and MLApp
 * runs the instance on a JMEApp frame loop until a completion callback fires. startScene must run
 * first: it builds the scene, points SCENE at it and sets LogoPanel's private static classFolder
 * by reflection. Each test collects what the Logo runtime prints in a fresh buffer and checks that
 * text together with the scene or turtle state.
 */
package gr.cydetro.machinelab.logoparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gr.cydetro.jme.JMEApp;
import gr.cydetro.machinelab.LogoPanel.LogoPanel;
import gr.cydetro.machinelab.LogoPanel.MLClassLoader;
import gr.cydetro.machinelab.logoruntime.LogoRuntime;
import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.machinelab.logoruntime.MLProgram;
import gr.cydetro.machinelab.logoruntime.ProcedureCall;
import gr.cydetro.machinelab.logoruntime.TURTLE;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.machinelab.solids.Sphere;
import gr.cydetro.machinelab.turtle.Turtle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.jdt.internal.compiler.batch.Main;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Logo source run as LogoPanel runs it: TJavaProducer.logo2java, the ecj batch compiler
 * (-1.5 -nowarn -classpath), MLClassLoader and MLApp.setMLProgram in a JMEApp frame loop.
 */
public class TJavaProducerTest {

	/**
	 * A 320x240 JMEApp whose frame loop runs the programs for every test.
	 */
	private static JMEApp app;
	private static File classFolder;
	private static MLClassLoader loader;
	/**
	 * Replaced before each test, so it holds only that test's output.
	 */
	private ByteArrayOutputStream printed;

	@BeforeClass
	public static void startScene() throws Exception {
		// As MachineLab3D and the LogoPanel constructor set them up.
		app = new JMEApp(MLApp.getInstance(), 320, 240);
		app.initializeScene(null);
		SCENE.setScene(app.getScene());
		classFolder = Files.createTempDirectory("LogoPanel").toFile();
		Field f = LogoPanel.class.getDeclaredField("classFolder");
		f.setAccessible(true);
		// The field is static, so the owner passed to set is null.
		f.set(null, classFolder);
		// One loader for every run, as LogoPanel keeps it.
		loader = new MLClassLoader(TJavaProducerTest.class.getClassLoader());
	}

	@AfterClass
	public static void stopScene() throws Exception {
		// reset goes through runToEnd, so it must run while the frame loop still exists.
		reset();
		app.stopCanvasUpdateThread();
		for (File f : classFolder.listFiles()) f.delete();
		classFolder.delete();
	}

	/** LogoPanel.reset: trails, turtles and variables go; the default turtle is asked for. */
	private static void reset() throws Exception {
		// The cleanup runs as a program on the frame loop, not directly on the test thread.
		runToEnd(new MLProgram() {
			public Object init() {
				TURTLE.clearTrails();
				TURTLE.dispose();
				LogoRuntime.clearVariables();
				TURTLE.ASK(new Object[] { TURTLE.DEFAULT_TURTLE_NAME });
				return null;
			}
		});
	}

	@Before
	public void capturePrint() {
		printed = new ByteArrayOutputStream();
		// Auto-flush is on, so text is in the buffer as soon as a line is printed.
		LogoRuntime.setOut(new PrintStream(printed, true));
	}

	@After
	public void releasePrint() {
		LogoRuntime.setOut(null);
	}

	/** LogoPanel.fullCompile: [Java lines, converter, class name]. */
	private static ArrayList<Object> produce(String logo, boolean functions, boolean main) {
		TStringList lines = new TStringList();
		lines.setText(logo);
		// The code mode is set before every call, so each test produces code the same way.
		TJavaProducer.setCodeMode(2);
		// The result holds the Java lines as a TStringList at index 0, the ILineInfoConverter at 1
		// and the class name at 2. functions and main choose whether procedures and the main part
		// are produced.
		return TJavaProducer.logo2java(lines, "scripts" + File.separator + "Logo" + File.separator, functions, main);
	}

	/** LogoPanel.executeJava up to the new instance; compiler messages fail the test. */
	private static MLProgram load(String className, String java) throws Exception {
		String errors = compile(className, java);
		// The test fails with ecj's messages followed by the generated source.
		if (errors != null) fail(errors + "\n" + java);
		// The generated class must have a public no-argument constructor.
		return (MLProgram) loader.loadClass(className).getConstructor().newInstance();
	}

	/** ecj as LogoPanel calls it; returns its messages on failure, null on success. */
	private static String compile(String className, String java) throws Exception {
		File javaFile = new File(classFolder, className + ".java");
		FileOutputStream fos = new FileOutputStream(javaFile);
		fos.write(java.getBytes());
		fos.close();
		// Under Maven Surefire the test class path is taken from surefire.test.class.path, and
		// java.class.path is used otherwise.
		String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintWriter out = new PrintWriter(baos);
		// ecj's batch Main takes the output writer, the error writer and whether to exit the JVM
		// when done. Both writers share one buffer, and false keeps the JVM running.
		boolean ok = new Main(out, out, false).compile(
			new String[] { "-1.5", "-nowarn", "-classpath", cp, javaFile.getAbsolutePath() });
		out.close();
		return ok ? null : baos.toString();
	}

	/** MLApp runs init() and then RUN() until the program ends, then the cleanup. */
	private String run(MLProgram program) throws Exception {
		runToEnd(program);
		// Carriage returns are removed so the expected strings can use "\n" on any platform.
		return printed.toString().replace("\r", "");
	}

	private static void runToEnd(MLProgram program) throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		MLApp.getInstance().setMLProgram(program, new Runnable() {
			public void run() {
				done.countDown();
			}
		});
		// Fails if the completion callback has not run within 20 seconds.
		assertTrue("program did not end", done.await(20, TimeUnit.SECONDS));
	}

	private String runLogo(String logo) throws Exception {
		ArrayList<Object> result = produce(logo, true, true);
		return run(load((String) result.get(2), ((TStringList) result.get(0)).getText()));
	}

	@Test
	public void printsWhatLogoSays() throws Exception {
		// Expected trace: SUM3 gives 6, (1+2)*3 gives 9, 7/2 gives 3.5 and -7%3 gives -1.
		// SIGN(REPCOUNT-2) gives -1, 0 and 1, printed as negative, zero and positive. COUNTDOWN
		// types 3 2 1 and prints liftoff, and STOP skips "never". X doubles from 1 to 64, the
		// first value above 50. L has 3 items, and 64<>64 is false.
		String out = runLogo(
			"TO SUM3 :A :B :C\n" +
			"  OUTPUT :A+:B+:C\n" +
			"END\n" +
			"TO SIGN :N\n" +
			"  IF :N<0 [OUTPUT \"negative]\n" +
			"  IFELSE :N=0 [OUTPUT \"zero] [OUTPUT \"positive]\n" +
			"END\n" +
			"TO COUNTDOWN :N\n" +
			"  WHILE :N>0 [TYPE(:N \"| |) MAKE \"N :N-1]\n" +
			"  PRINT(\"liftoff)\n" +
			"  STOP\n" +
			"  PRINT(\"never)\n" +
			"END\n" +
			"PRINT(SUM3(1 2 3) (1+2)*3 7/2 -7%3)\n" +
			"REPEAT 3 [PRINT(REPCOUNT SIGN(REPCOUNT-2))]\n" +
			"COUNTDOWN(3)\n" +
			"MAKE \"X 1\n" +
			"DO.UNTIL [MAKE \"X :X*2] :X>50\n" +
			"LOCALMAKE \"L [1 \"two [3]]\n" +
			"PRINT(:X :L COUNT(:L) \"|hello world| :X<>64)\n");
		assertEquals("6 9 3.5 -1\n1 negative\n2 zero\n3 positive\n3 2 1 liftoff\n"
			+ "64 [1, two, [3]] 3 hello world false\n", out);
	}

	@Test
	public void turtleTrailsAreFiledUnderTheProcedureCall() throws Exception {
		// Starts from the default turtle with no trails, so the trail map holds only this run.
		reset();
		runLogo(
			"TO SQ :SIDE\n" +
			"  REPEAT 4 [FORWARD(:SIDE) LEFT(90)]\n" +
			"END\n" +
			"SQ(10)\n" +
			"FORWARD(5)\n");
		// The square brings the turtle back to its start, and FORWARD(5) then leaves it at x 0, z
		// -5.
		assertEquals(0, TURTLE.POSX(), 1e-4);
		assertEquals(-5, TURTLE.POSZ(), 1e-4);
		Turtle turtle = app.getScene().getMapOfCreatedTurtles().get(TURTLE.DEFAULT_TURTLE_NAME);
		int squares = 0;
		// Each key is one procedure call. SQ's entry holds its 4 trails, and the rest, filed under
		// init, holds the single trail from FORWARD(5).
		for (Map.Entry<ProcedureCall, List<String>> e : turtle.getTrailsMap().entrySet()) {
			ProcedureCall pc = e.getKey();
			if (pc.getName().equals("SQ")) {
				squares++;
				assertEquals("SIDE", pc.getArgumentName(0));
				assertEquals(10, pc.getArgumentValue(0));
				assertEquals(4, e.getValue().size());
			} else {
				assertEquals("init", pc.getName());
				assertEquals(1, e.getValue().size());
			}
		}
		assertEquals(1, squares);
	}

	@Test
	public void sphereCreatedInLogoReachesTheScene() throws Exception {
		runLogo("SCENE.ADDSOLID(SPHERE.CREATE(\"ball VECTOR3.CREATE(1 2 3) 2.5))\n"
			+ "PRINT(SCENE.GETSOLID(\"ball).GETNAME)\n");
		Sphere ball = (Sphere) app.getScene().getSolid("ball");
		assertEquals(2.5f, ball.getRadius(), 1e-6);
		assertEquals(3f, ball.getCenter().z, 1e-6);
		// Only GETNAME's line is printed, since ADDSOLID prints nothing.
		assertEquals("ball\n", printed.toString().replace("\r", ""));
	}

	@Test
	public void errorsReportTheLogoLine() throws Throwable {
		try {
			produce("PRINT(1)\nMAKE \"A\nPRINT(2)\n", true, true);
			fail("syntax error not reported");
		} catch (EParserException e) {
			// LogoPanel.isLogoError reads " (line:column)" from the start of the message.
			assertTrue(e.getMessage(), e.getMessage().startsWith(" (2:"));
		}
		ArrayList<Object> result = produce("PRINT(1)\n\nNOSUCHPROCEDURE(1)\n", true, true);
		String errors = compile((String) result.get(2), ((TStringList) result.get(0)).getText());
		assertTrue(errors, errors.contains("(at line 3)"));

		result = produce("TO BAD :N\n  PRINT(:N)\n  PRINT(:N%0)\nEND\nBAD(7)\n", true, true);
		MLProgram program = load((String) result.get(2), ((TStringList) result.get(0)).getText());
		try {
			// As LogoPanel's own-thread mode runs a program and reports what it throws.
			program.init();
			fail("no runtime error");
		} catch (ArithmeticException e) {
			assertTrue(LogoRuntime.getMessage(e), LogoRuntime.getMessage(e).startsWith("ArithmeticException at line 3"));
		}
		ILineInfoConverter converter = (ILineInfoConverter) result.get(1);
		assertEquals(3, converter.getLineInfo(3).getLine());
	}

	@Test
	public void partialCompileRunsTheCommandWithTheProgramsProcedures() throws Exception {
		String program = "TO TWICE :X\n  OUTPUT :X*2\nEND\nPRINT(\"main)\n";
		// LogoPanel.partialCompile: the program without its main part, less its closing line,
		// then the selected command's output from init on.
		ArrayList<Object> first = produce(program, true, false);
		TStringList functions = (TStringList) first.get(0);
		TStringList main = (TStringList) produce("PRINT(TWICE(21))", false, true).get(0);
		// The procedures-only output ends with the class's closing brace and has no init, so a
		// command's main part can be joined on.
		assertEquals("}", functions.get(functions.size() - 1));
		assertTrue(functions.getText().indexOf("init") < 0);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < functions.size() - 1; i++) sb.append(functions.get(i)).append('\n');
		// Ends at the first line starting with "public Object init", or at the last line if there
		// is none.
		int start = 0;
		for (int i = 0; i < main.size(); i++) {
			start = i;
			if (main.get(i).trim().startsWith("public Object init")) break;
		}
		for (int i = start; i < main.size(); i++) sb.append(main.get(i)).append('\n');
		// TWICE(21) prints 42, and the class takes the name produced for the full program.
		assertEquals("42\n", run(load((String) first.get(2), sb.toString())));
	}
}
