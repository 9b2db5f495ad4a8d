/*
 * Runs LevelGen.main ten times with standard output captured and checks each printed stream: fifty
 * patterns split by "w" tokens and closed by "e", entries of index and time pairs matching a known
 * shape, and each pattern's weight from the PATTERNS table between 15 and 23.
 */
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
			// The finally block restores System.out even if main throws, so later tests print
			// normally.
			try{ LevelGen.main(new String[0]); } finally{ System.setOut(out); }
			String stream = printed.toString();

			assertTrue(stream.startsWith(",") && stream.endsWith(",\"w\",\"e\""), stream);
			assertFalse(stream.contains("\n") || stream.contains("\"l\""), stream);
			// Dropping the last 8 characters removes the closing ,"w","e"; the -1 limit keeps
			// empty pieces, so a blank pattern is still counted.
			String[] patterns = stream.substring(0, stream.length()-8).split(",\"w\"", -1);
			assertEquals(50, patterns.length, stream);
			for(int p=0;p<patterns.length;p++){
				String pattern = patterns[p];
				// The first 20 patterns hold one entry each, the later ones two, each later entry
				// led by a "b".
				int entries = p < 20 ? 1 : 2;
				List<String> tokens = new ArrayList<>(Arrays.asList(pattern.split(",", -1)));
				// Each piece starts with a comma, so its first token is always empty.
				assertEquals("", tokens.remove(0), pattern);
				// Without the "b" tokens, what remains are index and time pairs; for example, 9
				// tokens with one "b" give 4 pairs, or 2 per entry when there are two entries.
				int pairs = (tokens.size() - Collections.frequency(tokens, "\"b\"")) / 2;
				assertEquals(0, pairs%entries, pattern);
				Iterator<String> next = tokens.iterator();
				int weight = 0;
				for(int e=0;e<entries;e++){
					if(e>0) assertEquals("\"b\"", next.next(), pattern);
					List<String> entry = new ArrayList<>();
					int b = -1;
					// The variable b is the count of tokens already read into the entry when its
					// one allowed "b" appears.
					while(entry.size() < 2*pairs/entries){
						String token = next.next();
						if(!token.equals("\"b\"")) entry.add(token);
						else{ assertEquals(-1, b, pattern); b = entry.size(); }
					}
					StringJoiner times = new StringJoiner(",");
					Map<String,String> indexAt = new HashMap<>();
					for(int i=0;i<entry.size();i+=2){
						times.add(entry.get(i+1));
						indexAt.put(entry.get(i+1), entry.get(i));
						// For example, indices 0 and 2 add 3 + 5 = 8 to the weight.
						weight += PATTERNS[Integer.parseInt(entry.get(i))];
					}
					String shape = times.toString();
					assertTrue(SHAPES.containsKey(shape), pattern);
					assertTrue(b == -1 || b == SHAPES.get(shape), pattern);
					// A three-pair entry must use the same index at times 100 and 300.
					if(entry.size()==6) assertEquals(indexAt.get("100"), indexAt.get("300"), pattern);
					seen.add(shape);
					sawB |= b >= 0;
				}
				assertFalse(next.hasNext(), pattern);
				assertTrue(weight >= 15 && weight <= 23, pattern);
			}
		}
		// Taken over all ten runs, every shape in SHAPES must have appeared.
		assertEquals(SHAPES.keySet(), seen);
		assertTrue(sawB);
	}
}
