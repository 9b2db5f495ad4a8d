import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.*;
import org.junit.jupiter.api.Test;

class LevelGenTest
{
	// The same table as the patterns in LevelGen: a printed index points into it.
	static final int[] PATTERNS = {3,4,5,5,6,7,9,12,15,4,9,11,5,7,12,15,27};
	// Each shape, read by the times of its entries, with the token position where its "b" may
	// stand (-1: none).
	static final Map<String,Integer> SHAPES = Map.of("200", -1, "100,300", 2, "100,300,200", 4, "200,100,300", 2);

	@Test
	void eachStreamHoldsFiftyPatternsOfTheCodesShapesAndWindow()
	{
		Set<String> seen = new HashSet<>();
		boolean sawB = false;
		for(int run=0;run<10;run++){
			PrintStream out = System.out;
			ByteArrayOutputStream printed = new ByteArrayOutputStream();
			System.setOut(new PrintStream(printed));
			try{ LevelGen.main(new String[0]); } finally{ System.setOut(out); }
			String stream = printed.toString();

			assertTrue(stream.startsWith(",") && stream.endsWith(",\"w\",\"e\""), stream);
			assertFalse(stream.contains("\n") || stream.contains("\"l\""), stream);
			String[] patterns = stream.substring(0, stream.length()-8).split(",\"w\"", -1);
			assertEquals(50, patterns.length, stream);
			for(String pattern : patterns){
				List<String> tokens = new ArrayList<>(Arrays.asList(pattern.split(",", -1)));
				assertEquals("", tokens.remove(0), pattern);
				int b = tokens.indexOf("\"b\"");
				tokens.remove("\"b\"");
				assertFalse(tokens.contains("\"b\""), pattern);
				assertEquals(0, tokens.size()%2, pattern);
				StringJoiner times = new StringJoiner(",");
				Map<String,String> indexAt = new HashMap<>();
				int weight = 0;
				for(int i=0;i<tokens.size();i+=2){
					times.add(tokens.get(i+1));
					indexAt.put(tokens.get(i+1), tokens.get(i));
					weight += PATTERNS[Integer.parseInt(tokens.get(i))];
				}
				String shape = times.toString();
				assertTrue(SHAPES.containsKey(shape), pattern);
				assertTrue(b == -1 || b == SHAPES.get(shape), pattern);
				if(tokens.size()==6) assertEquals(indexAt.get("100"), indexAt.get("300"), pattern);
				assertTrue(weight >= 15 && weight <= 23, pattern);
				seen.add(shape);
				sawB |= b >= 0;
			}
		}
		assertEquals(SHAPES.keySet(), seen);
		assertTrue(sawB);
	}
}
