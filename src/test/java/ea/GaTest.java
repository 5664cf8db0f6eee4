/*
 * Checks that the best fitness never falls, and that an even split wins.
 */
package ea;

import static org.junit.Assert.*;

import org.junit.Test;

public class GaTest {

	//MainGaと同じ手順の1試行: 最良適合度は落ちず、最後は最初より高い
	@Test
	public void trialImproves(){
		Ga ga = new Ga(0.02, 0.038, 10);
		ga.init(ga.gene);
		ga.gen = 1;
		double first = -1, last = -1;
		while(ga.gen < ga.gen_last){
			ga.evaluate();
			// last starts at -1, so the first check always passes.
			assertTrue(ga.getMaxFitness() >= last);
			last = ga.getMaxFitness();
			if(first < 0){
				first = last;
			}
			ga.evolve();
			ga.gen += 1;
		}
		assertTrue(last > first);
	}

	//均等な班分け(1番)が全員1班(他の個体)より優れる
	@Test
	public void evenBeatsOneGroup(){
		Ga ga = new Ga(0.02, 0.038, 10);
		for(int i = 0; i < ga.L; i++){
			// Six people per group; the other rows stay all zeros, which puts everyone in group 0.
			ga.gene[1][i] = i % ga.GROUP;
		}
		ga.evaluate();
		assertEquals(1, ga.getMaxFitnessGeneIndex());
	}

}
