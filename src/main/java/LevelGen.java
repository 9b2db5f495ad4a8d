/**
 * Prints one comma-separated stream of level data to standard output, building it from random
 * picks. Each pass of the loop picks a pattern type from 1 to 3. It then redraws indices into
 * patterns until their summed weight lands near target_weight, and prints those indices with fixed
 * numbers between them. Within a level, groups after the first are led by "b", and each level ends
 * with "w". An "l" is printed after every pagesize levels, and "e" after the last one. The
 * variable pterns sets how many groups a level holds, and stage raises it from 1 to 2 after 20
 * levels.
 */
public class LevelGen 
{		
	public static void main(String[]args)
	{
		int level = 0;
		int levels = 50;	
		// pgcount counts levels printed since the last "l"; with levels at 50 and pagesize at 100
		// it stays below pagesize in this run.
		int pgcount = 0;
		int pagesize = 100;
		int diff = 5;
	 	int hitbuffer = 3;
		// Picks are indices into this array (0 to 16) and are what gets printed, while the weight
		// check sums the values at those indices; for example index 16 weighs 27.
		int[] patterns = {3,4,5,5,6,7,9,12,15,4,9,11,5,7,12,15,27};
		int target_weight = 18;
		int pterns = 1;
		int stage = 0;
		int pat_types = 3;
		
		while(level < levels){
			// Math.random() is below 1, so floor(random*3)+1 is always 1, 2 or 3.
			int pat_type = (int)Math.floor(Math.random()*pat_types) + 1;
			// With target_weight 18 and pterns at least 1, 18 > 27+5 is false, and the higher
			// thresholds are larger, so the type drawn is kept.
			if(pat_type==1&&target_weight>(27*pterns+diff)) pat_type = 2;
			if(pat_type==2&&target_weight>(54*pterns+diff)) pat_type = 3;
			if(pat_type==3&&target_weight>(81*pterns+diff)) pat_type = 4;
			// too heavy for a single pattern: add one and redo this level
			if(pat_type==4&&target_weight>(108*pterns+diff)){pterns++; level--;}
			else{
				int rejects = 0;
				if(pat_type==1){
					int[] first_picks = new int[pterns];
					while (true)
					{
						rejects = 0;
						int weight = 0;
						for(int i=0;i<pterns;i++)
						{
							first_picks[i] = (int)Math.floor(Math.random()*patterns.length);
							weight +=  patterns[first_picks[i]];
						}
						// A pick is kept only if its sum is at most hitbuffer below target_weight or at most
						// diff above it; with target_weight 18, hitbuffer 3 and diff 5, sums 15 to 23 pass.
						// Otherwise every index is redrawn.
						if(weight<target_weight ? (target_weight-weight)>hitbuffer : (weight-target_weight)>diff )
							rejects++;
						else{ 
							break;
						}
					}
					// Each index is followed by 200; for pterns 2 with picks 3 and 8 this prints
					// ,3,200,"b",8,200,"w".
					System.out.print(","+first_picks[0]+",200");
					for(int i=1;i<pterns;i++)
					{
						System.out.print(",\"b\"," + first_picks[i]+",200");
					}
					System.out.print(",\"w\"");
				} else if(pat_type==2){
					int[] first_picks = new int[pterns];
					int[] second_picks = new int[pterns];
					while (true)
					{
						rejects = 0;
						int weight = 0;
						for(int i=0;i<pterns;i++)
						{
							first_picks[i] = (int)Math.floor(Math.random()*patterns.length);
							// Both picks are redrawn together on every retry, so a pair is kept
							// only as a whole.
							second_picks[i] = (int)Math.floor(Math.random()*patterns.length);
							// A type 2 pattern weighs the sum of both picks, so two mid-sized
							// values can reach target_weight.
							weight +=  patterns[first_picks[i]] + 
									patterns[second_picks[i]];
						}
						if(weight<target_weight ? (target_weight-weight)>hitbuffer : (weight-target_weight)>diff )
							rejects++;
						else{ 
							break;
						}
					}
					// The first pick gets 100 and the second 300, and a "b" is put between them in
					// about 30% of cases.
					System.out.print(","+first_picks[0]+",100,"+ (Math.random() < 0.3 ? "\"b\",":"") + 
							second_picks[0]+",300");
					for(int i=1;i<pterns;i++)
					{
						System.out.print(",\"b\"," + first_picks[i]+",100,"+ (Math.random() < 0.3 ? "\"b\",":"") + 
								second_picks[i]+",300");
					}
					System.out.print(",\"w\"");						
				} else if(pat_type==3){
					int[] first_picks = new int[pterns];
					int[] second_picks = new int[pterns];
					while (true)
					{
						rejects = 0;
						int weight = 0;
						for(int i=0;i<pterns;i++)
						{
							first_picks[i] = (int)Math.floor(Math.random()*patterns.length);
							second_picks[i] = (int)Math.floor(Math.random()*patterns.length);
							// The first pick is counted twice because it is printed twice, at 100
							// and 300.
							weight +=  patterns[first_picks[i]]*2 + 
									patterns[second_picks[i]];
						}
						if(weight<target_weight ? (target_weight-weight)>hitbuffer : (weight-target_weight)>diff )
							rejects++;
						else{ 
							break;
						}
					}

					// A coin flip puts the doubled first pick either before or after the second
					// pick at 200.
					if(Math.random()<0.5f){
					System.out.print(","+first_picks[0]+",100,"+first_picks[0]+",300,"+ 
							(Math.random() < 0.3 ? "\"b\",":"") +
							second_picks[0]+",200");
					}else
					{
					System.out.print(","+
							second_picks[0]+",200,"+ (Math.random() < 0.3 ? "\"b\",":"") +   
							first_picks[0]+",100,"+first_picks[0]+",300");	
					}
					// The leading "b" here marks the start of each group after the first.
					for(int i=1;i<pterns;i++)
					{
						if(Math.random()<0.5f){
						System.out.print(",\"b\"," + first_picks[i]+",100,"+first_picks[i]+",300,"+ (Math.random() < 0.3 ? "\"b\",":"") +
								second_picks[i]+",200");
						}
						else{
						System.out.print(",\"b\"," +
								second_picks[i]+",200,"+ (Math.random() < 0.3 ? "\"b\",":"") +  
								first_picks[i]+",100,"+first_picks[i]+",300");
						}
					}
					System.out.print(",\"w\"");						
				}
				else if(pat_type==3){
					int[] first_picks = new int[pterns];
					int[] second_picks = new int[pterns];
					while (true)
					{
						rejects = 0;
						int weight = 0;
						for(int i=0;i<pterns;i++)
						{
							first_picks[i] = (int)Math.floor(Math.random()*patterns.length);
							second_picks[i] = (int)Math.floor(Math.random()*patterns.length);
							weight +=  patterns[first_picks[i]]*2 + 
									patterns[second_picks[i]]*2;
						}
						if(weight<target_weight ? (target_weight-weight)>hitbuffer : (weight-target_weight)>diff )
							rejects++;
						else{ 
							break;
						}
					}

					if(Math.random()<0.5f){
					System.out.print(","+first_picks[0]+",75,"+first_picks[0]+",325,"+ 
							(Math.random() < 0.3 ? "\"b\",":"") +
							second_picks[0]+",150,"+second_picks[0]+",250");
					}else
					{
					System.out.print(","+
							second_picks[0]+",75,"+second_picks[0]+",325,"+ (Math.random() < 0.3 ? "\"b\",":"") +   
							first_picks[0]+",150,"+first_picks[0]+",250");	
					}
					for(int i=1;i<pterns;i++)
					{
						if(Math.random()<0.5f){
						System.out.print(",\"b\"" + first_picks[i]+",75,"+
						first_picks[i]+",325,"+ (Math.random() < 0.3 ? "\"b\",":"") +
								second_picks[i]+",150,"+
								second_picks[i]+",250");
						}
						else{
						System.out.print(",\"b\"" +
								second_picks[i]+",75,"+
								second_picks[i]+",325,"+ (Math.random() < 0.3 ? "\"b\",":"") +  
								first_picks[i]+",150,"+
								first_picks[i]+",250");
						}
					}
					System.out.print(",\"w\"");		
				}
				// stage counts finished levels up to 20 and pterns becomes 2 on the 20th; the redo
				// path skips this step, so redone levels add nothing to stage.
				if(stage<20){
					stage++;
					if(stage>=20) pterns = 2;
				}
				pgcount ++;
				if(pgcount == pagesize){ //only print end level at page end
					pgcount = 0;
					System.out.print(",\"l\"");
				}
			}
			level++;
		}
		// "e" closes the whole stream once the level count is reached.
		System.out.print(",\"e\"");
		
	}
}
