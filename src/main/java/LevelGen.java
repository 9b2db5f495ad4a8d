public class LevelGen 
{		
	public static void main(String[]args)
	{
		int level = 0;
		int levels = 50;	
		int pgcount = 0;
		int pagesize = 100;
		int diff = 5;
	 	int hitbuffer = 3;
		int[] patterns = {3,4,5,5,6,7,9,12,15,4,9,11,5,7,12,15,27};
		int target_weight = 18;
		int pterns = 1;
		int stage = 0;
		int st_kind = 3;
		int rand_seed = 1;
		
		while(level < levels){
			int pat_type = (int)Math.floor(Math.random()*st_kind) + 1;
			// The upgrade checks run in this order so that one pick can climb several types at
			// once: each check sees the type the previous check may have raised.
			if(pat_type==1&&target_weight>(27*pterns+diff)) pat_type = 2;
			if(pat_type==2&&target_weight>(54*pterns+diff)) pat_type = 3;
			if(pat_type==3&&target_weight>(81*pterns+diff)) pat_type = 4;
			// too heavy for a single pattern: add one and redo this level
			if(pat_type==4&&target_weight>(108*pterns+diff)){pterns++; level--;}
			else{
				int rejects = 0;
				if(pat_type==1){
					int[] beatmap_pos = new int[pterns];
					while (true)
					{
						rejects = 0;
						int weight = 0;
						for(int i=0;i<pterns;i++)
						{
							// This stores an index into patterns, and the index is what gets
							// printed, not the pattern value.
							beatmap_pos[i] = (int)Math.floor(Math.random()*patterns.length);
							weight +=  patterns[beatmap_pos[i]];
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
					// Only the first entry has no "b" before it; every later entry does, and "w"
					// closes the pattern.
					System.out.print(","+beatmap_pos[0]+",200");
					for(int i=1;i<pterns;i++)
					{
						System.out.print(",\"b\"," + beatmap_pos[i]+",200");
					}
					System.out.print(",\"w\"");
				} else if(pat_type==2){
					int[] beatmap_pos = new int[pterns];
					int[] beatmap_divs = new int[pterns];
					while (true)
					{
						rejects = 0;
						int weight = 0;
						for(int i=0;i<pterns;i++)
						{
							beatmap_pos[i] = (int)Math.floor(Math.random()*patterns.length);
							beatmap_divs[i] = (int)Math.floor(Math.random()*patterns.length);
							// A type 2 pattern weighs the sum of both picks, so two mid-sized
							// values can reach target_weight.
							weight +=  patterns[beatmap_pos[i]] + 
									patterns[beatmap_divs[i]];
						}
						if(weight<target_weight ? (target_weight-weight)>hitbuffer : (weight-target_weight)>diff )
							rejects++;
						else{ 
							break;
						}
					}
					System.out.print(","+beatmap_pos[0]+",100,"+ (Math.random() < 0.3 ? "\"b\",":"") + 
							beatmap_divs[0]+",300");
					for(int i=1;i<pterns;i++)
					{
						System.out.print(",\"b\"," + beatmap_pos[i]+",100,"+ (Math.random() < 0.3 ? "\"b\",":"") + 
								beatmap_divs[i]+",300");
					}
					System.out.print(",\"w\"");						
				} else if(pat_type==3){
					int[] beatmap_pos = new int[pterns];
					int[] beatmap_divs = new int[pterns];
					while (true)
					{
						rejects = 0;
						int weight = 0;
						for(int i=0;i<pterns;i++)
						{
							beatmap_pos[i] = (int)Math.floor(Math.random()*patterns.length);
							beatmap_divs[i] = (int)Math.floor(Math.random()*patterns.length);
							// The pos pick is counted twice because it is printed twice, at 100
							// and 300.
							weight +=  patterns[beatmap_pos[i]]*2 + 
									patterns[beatmap_divs[i]];
						}
						if(weight<target_weight ? (target_weight-weight)>hitbuffer : (weight-target_weight)>diff )
							rejects++;
						else{ 
							break;
						}
					}

					// A coin flip decides whether the doubled pick or the single pick is printed
					// first.
					if(Math.random()<0.5f){
					System.out.print(","+beatmap_pos[0]+",100,"+beatmap_pos[0]+",300,"+ 
							(Math.random() < 0.3 ? "\"b\",":"") +
							beatmap_divs[0]+",200");
					}else
					{
					System.out.print(","+
							beatmap_divs[0]+",200,"+ (Math.random() < 0.3 ? "\"b\",":"") +   
							beatmap_pos[0]+",100,"+beatmap_pos[0]+",300");	
					}
					for(int i=1;i<pterns;i++)
					{
						if(Math.random()<0.5f){
						System.out.print(",\"b\"," + beatmap_pos[i]+",100,"+beatmap_pos[i]+",300,"+ (Math.random() < 0.3 ? "\"b\",":"") +
								beatmap_divs[i]+",200");
						}
						else{
						System.out.print(",\"b\"," +
								beatmap_divs[i]+",200,"+ (Math.random() < 0.3 ? "\"b\",":"") +  
								beatmap_pos[i]+",100,"+beatmap_pos[i]+",300");
						}
					}
					System.out.print(",\"w\"");						
				}
				else if(pat_type==3){
					int[] beatmap_pos = new int[pterns];
					int[] beatmap_divs = new int[pterns];
					while (true)
					{
						rejects = 0;
						int weight = 0;
						for(int i=0;i<pterns;i++)
						{
							beatmap_pos[i] = (int)Math.floor(Math.random()*patterns.length);
							beatmap_divs[i] = (int)Math.floor(Math.random()*patterns.length);
							weight +=  patterns[beatmap_pos[i]]*2 + 
									patterns[beatmap_divs[i]]*2;
						}
						if(weight<target_weight ? (target_weight-weight)>hitbuffer : (weight-target_weight)>diff )
							rejects++;
						else{ 
							break;
						}
					}

					if(Math.random()<0.5f){
					System.out.print(","+beatmap_pos[0]+",75,"+beatmap_pos[0]+",325,"+ 
							(Math.random() < 0.3 ? "\"b\",":"") +
							beatmap_divs[0]+",150,"+beatmap_divs[0]+",250");
					}else
					{
					System.out.print(","+
							beatmap_divs[0]+",75,"+beatmap_divs[0]+",325,"+ (Math.random() < 0.3 ? "\"b\",":"") +   
							beatmap_pos[0]+",150,"+beatmap_pos[0]+",250");	
					}
					for(int i=1;i<pterns;i++)
					{
						if(Math.random()<0.5f){
						System.out.print(",\"b\"" + beatmap_pos[i]+",75,"+
						beatmap_pos[i]+",325,"+ (Math.random() < 0.3 ? "\"b\",":"") +
								beatmap_divs[i]+",150,"+
								beatmap_divs[i]+",250");
						}
						else{
						System.out.print(",\"b\"" +
								beatmap_divs[i]+",75,"+
								beatmap_divs[i]+",325,"+ (Math.random() < 0.3 ? "\"b\",":"") +  
								beatmap_pos[i]+",150,"+
								beatmap_pos[i]+",250");
						}
					}
					System.out.print(",\"w\"");		
				}
				if(stage<20){
					stage++;
					if(stage>=20) pterns = 2;
				}
				pgcount ++;
				// The counter goes back to zero so that "l" comes after every pagesize patterns.
				if(pgcount == pagesize){ //only print end level at page end
					pgcount = 0;
					System.out.print(",\"l\"");
				}
			}
			level++;
		}
		// "e" ends the stream. Every token starts with a comma and no newline is printed.
		System.out.print(",\"e\"");
		
	}
}
