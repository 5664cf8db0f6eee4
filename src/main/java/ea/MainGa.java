/*
 * Sweeps a genetic algorithm over pairs of mutation and crossover rates and runs several seeded
 * trials for each pair. Each pair gets its own directory holding param.dat and one result file per
 * trial. Each trial appends one line per generation with the best fitness and the best gene.
 */
package ea;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainGa {

	public static void main(String[] args) throws IOException {

		//設定
		int trial = 10;
		// Never reset, so seeds keep growing across trials and pairs.
		int seed = 10;

		//突然変異率を変化させるループ
		for(double mut = 0.020; mut <= 0.0402; mut = mut + 0.002){

			//交叉率を変化させるループ
			for(double cross = 0.038; cross <= 0.402; cross = cross + 0.002){

				//GAクラスの生成
				Ga param = new Ga(mut,cross,seed);

				//日付の取得
				Date date = new Date();

				//数値フォーマットの作成
				DecimalFormat df = new DecimalFormat();
				df.applyPattern("0");
				// The pattern plus four fixed digits turns 0.02 into "0.0200", which keeps
				// directory names uniform.
				df.setMaximumFractionDigits(4);
				df.setMinimumFractionDigits(4);

				//日付のフォーマットの作成
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd");

				//評価用ファイルを作成するディレクトリの生成
				File newGenedir = new File("/home/researcher/Result/2009_12_20/Onlygroup/"+df.format(mut)+"_"+df.format(cross)+"_GA"+param.HUMAN+"/");
				if(!newGenedir.exists()){
					newGenedir.mkdirs();	//存在しなければディレクトリを作成
				}

				//パラメータファイルの生成
				File paramfile = new File(newGenedir,"param.dat");
				// Opened in append mode, so running again adds another parameter block to the
				// file.
				BufferedWriter paramwriter = new BufferedWriter(new FileWriter(paramfile,true));

				//パラメータの書き込み
				paramwriter.write("LASTGEN =\t" + param.gen_last + "\n");
				paramwriter.write("HUMAN =\t" + param.HUMAN + "\n");
				paramwriter.write("mut =\t" + param.mut + "\n");
				paramwriter.write("crossover =\t" + param.crossover + "\n");
				paramwriter.write("memW =\t" + param.memW + "\n");
				paramwriter.write("genW =\t" + param.genW + "\n");
				paramwriter.write("abiW =\t" + param.abiW + "\n");
				paramwriter.write("ggenW =\t" + param.ggenW + "\n");
				paramwriter.write("ggraW =\t" + param.ggraW + "\n");
				paramwriter.write("gabiW =\t" + param.gabiW + "\n");

				paramwriter.close();

				//試行
				for(int j = 0 ;  j < trial ; j++){

					// Adds 0, 1, 2, 3 for j = 0 to 3, so the first pair's seeds are 10, 11, 13 and
					// 16.
					seed += j;

					//GA生成
					Ga ga = new Ga(mut,cross,seed);

					String filename = "result" + j + ".dat";

					// 評価用ファイルの生成
					File genefile = new File(newGenedir,filename);

					if(!genefile.exists()){
						genefile.createNewFile();
					}

					BufferedWriter genefilewriter = new BufferedWriter(new FileWriter(genefile,true));

					// GA実行
					ga.init(ga.gene);
					ga.gen = 1;
					// Generations 1 to gen_last-1 each write one line.
					while(ga.gen < ga.gen_last){

						// 適合度計算
						ga.evaluate();

						String str = "";
						for(int i = 0; i < ga.L; i++){
							// Must follow evaluate so the best index reflects this generation.
							str += ga.gene[ga.getMaxFitnessGeneIndex()][i];
						}

						genefilewriter.write(ga.gen + " " + ga.getMaxFitness() + " " + str);
						genefilewriter.write("\n");

						// 進化
						ga.evolve();
						ga.gen += 1;
					}

					genefilewriter.close();

				}

			}

		}

	}

}
