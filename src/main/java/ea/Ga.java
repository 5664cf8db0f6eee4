/*
 * Searches by genetic algorithm for a split of 30 people into 5 groups; each gene row holds one
 * group index per person. People are fixed by seed 0, so only the search follows the given seed.
 * Call init on gene, then alternate evaluate, which scores rows and sets best, and evolve, which
 * reads those scores.
 */
package ea;

import java.util.Random;

public class Ga {

	//設定
	int HUMAN = 30;
	int GROUP = 5;
	int POP = 50;
	/**
	 * One gene per person, so crossover and mutation act on one person's group.
	 */
	int L = HUMAN;
	int gen;
	int gen_last = 100;
	double mut;
	double crossover;

	//重み
	double memW = 1, genW = 0, abiW = 0, ggenW = 1, ggraW = 1, gabiW = 1;

	//個体(人ごとの班番号)と適合度
	int[][] gene = new int[POP][L];
	double[] fitness = new double[POP];
	int best;

	//人の性別・学年・能力
	int[] sex = new int[HUMAN];
	int[] grade = new int[HUMAN];
	int[] abi = new int[HUMAN];

	Random rnd;

	Ga(double mut, double cross, int seed){
		this.mut = mut;
		crossover = cross;
		rnd = new Random(seed);
		//人は固定シードで毎回同じに生成
		Random h = new Random(0);
		for(int i = 0; i < HUMAN; i++){
			sex[i] = h.nextInt(2);
			grade[i] = 1 + h.nextInt(4);
			abi[i] = h.nextInt(101);
		}
	}

	//ランダムに班を割り当て
	void init(int[][] g){
		for(int[] row : g){
			for(int i = 0; i < L; i++){
				row[i] = rnd.nextInt(GROUP);
			}
		}
	}

	//班をまたぐ分散
	double var(double[] x){
		double m = 0, v = 0;
		for(double d : x){
			// Every array passed here has GROUP entries, so this is the mean over groups.
			m += d / GROUP;
		}
		for(double d : x){
			v += (d - m) * (d - m) / GROUP;
		}
		return v;
	}

	//適合度計算
	void evaluate(){
		best = 0;
		for(int p = 0; p < POP; p++){
			//班ごとの人数・男性数・学年和・能力和
			double[] mem = new double[GROUP], men = new double[GROUP], gra = new double[GROUP], ab = new double[GROUP];
			for(int i = 0; i < L; i++){
				int k = gene[p][i];
				mem[k]++;
				men[k] += sex[i];
				gra[k] += grade[i];
				ab[k] += abi[i];
			}
			//班ごとの男性比率・平均(空の班は0)
			double[] share = new double[GROUP], mgra = new double[GROUP], mabi = new double[GROUP];
			for(int k = 0; k < GROUP; k++){
				// An empty group keeps 0 for its averages instead of dividing by zero.
				if(mem[k] > 0){
					share[k] = men[k] / mem[k];
					mgra[k] = gra[k] / mem[k];
					mabi[k] = ab[k] / mem[k];
				}
			}
			double pen = memW * var(mem) + genW * var(men) + abiW * var(ab) + ggenW * var(share) + ggraW * var(mgra) + gabiW * var(mabi);
			// A penalty of 0 gives fitness 1, and larger penalties push it toward 0.
			fitness[p] = 1 / (1 + pen);
			// Strict comparison keeps the lowest index on ties.
			if(fitness[p] > fitness[best]){
				best = p;
			}
		}
	}

	int getMaxFitnessGeneIndex(){
		return best;
	}

	double getMaxFitness(){
		return fitness[best];
	}

	//進化
	void evolve(){
		int[][] next = new int[POP][];
		//エリート保存
		next[0] = gene[best].clone();
		//2個体トーナメント選択
		for(int p = 1; p < POP; p++){
			int a = rnd.nextInt(POP), b = rnd.nextInt(POP);
			next[p] = gene[fitness[a] > fitness[b] ? a : b].clone();
		}
		//隣り合う組で一点交叉
		for(int p = 1; p + 1 < POP; p += 2){
			if(rnd.nextDouble() < crossover){
				// The cut runs from 1 to L-1, for example 1 to 29, so both the head and the
				// swapped tail are non-empty.
				for(int i = 1 + rnd.nextInt(L - 1); i < L; i++){
					int t = next[p][i];
					next[p][i] = next[p + 1][i];
					next[p + 1][i] = t;
				}
			}
		}
		//突然変異
		for(int p = 1; p < POP; p++){
			for(int i = 0; i < L; i++){
				if(rnd.nextDouble() < mut){
					next[p][i] = rnd.nextInt(GROUP);
				}
			}
		}
		gene = next;
	}

}
